/*
 * Index bar source that labels each position with the word's own text, instead of an initial or a
 * date.
 */
package com.renrazo.wordtutor.wordlist.index

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.openvideo.api.model.proto.WordItem

class WordTextIndexAdapter(wordList: MutableList<WordItem>?) : BaseWordIndexAdapter(wordList) {

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 68281)
        if (result.isSupported) {
            return result.result as Int
        }
        return words?.size ?: 0
    }

    override fun getIndexText(position: Int): String {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 68282)
        if (result.isSupported) {
            return result.result as String
        }
        // With no list or a position past the end, such as 3 in a three-word list, the label is
        // "#".
        return words?.getOrNull(position)?.text ?: "#"
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
