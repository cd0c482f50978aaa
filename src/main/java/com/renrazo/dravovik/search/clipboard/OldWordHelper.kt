package com.renrazo.dravovik.search.clipboard

import android.content.ClipboardManager
import android.content.Context
import com.renrazo.doraemon.utility.getAppContext

/** The word the user copied before opening search: read off the clipboard and checked. */
object OldWordHelper {

    private val wordPattern = Regex("^[A-Za-z][A-Za-z' -]{0,49}$")

    /** The clipboard's text, trimmed, or null when it holds none. */
    @JvmStatic
    fun readClipboard(): String? {
        val manager = getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        val clip = manager.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).text?.toString()?.trim()
    }

    /** An English word or short phrase: letters, apostrophes, hyphens and spaces, at most 50. */
    @JvmStatic
    fun isValidWord(word: String?): Boolean = word != null && wordPattern.matches(word)
}
