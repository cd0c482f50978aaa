/*
 * Supplies an index bar with one title per chat member from the list given at construction, where
 * a null list counts as empty.
 */
package com.renrazo.dravovik.im.chat.chatroom

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.im.chat.bean.UserInfo
import com.renrazo.uikit.indexbar.source.IndexBarDataSource

class MemberIndexSource(private val members: List<UserInfo>?) : IndexBarDataSource() {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42480)
        if (result.isSupported) {
            return result.result as Int
        }
        return members?.size ?: 0
    }

    override fun getIndexTitle(index: Int): String {
        val result = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 42481)
        if (result.isSupported) {
            return result.result as String
        }
        // Role 1 takes priority over the member's own letter, so that member is titled 群主.
        // Otherwise a null alphabetIndex gives "#". The index must be below getItemCount(), since
        // List.get throws beyond it.
        if (members?.get(index)?.role == 1) {
            return "群主"
        }
        return members?.get(index)?.alphabetIndex ?: "#"
    }
}
