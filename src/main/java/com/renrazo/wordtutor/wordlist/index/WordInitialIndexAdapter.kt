/*
 * Index bar source whose label for each word is the initial that AudioConverter derives from the
 * word item, so the bar groups words under that initial.
 */
package com.renrazo.wordtutor.wordlist.index

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.wordtutor.utils.AudioConverter
import com.openvideo.api.model.proto.WordItem

class WordInitialIndexAdapter(wordList: MutableList<WordItem>?) : BaseWordIndexAdapter(wordList) {

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 68279)
        if (result.isSupported) {
            return result.result as Int
        }
        return words?.size ?: 0
    }

    override fun getIndexText(position: Int): String {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 68280)
        if (result.isSupported) {
            return result.result as String
        }
        // getOrNull turns a bad index, such as 5 on a three-word list, into null, so the label
        // falls back to "#".
        return words?.getOrNull(position)?.let { AudioConverter.getInitial(it) } ?: "#"
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
