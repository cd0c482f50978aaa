/*
 * Base for the chat row holders. bind stores the item's message in message, which subclasses read
 * after calling super.bind first. A null item clears it to null, and a redirect in
 * changeQuickRedirect that handles bind skips the store.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.view.View
import com.bytedance.im.core.model.Message
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.im.chat.bean.MessageItem

abstract class BaseOLIMViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var message: Message? = null

    open fun bind(item: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 42495).isSupported) {
            return
        }
        message = item?.message
    }
}
