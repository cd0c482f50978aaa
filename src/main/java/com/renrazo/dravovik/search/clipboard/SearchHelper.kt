/*
 * Shows at most one word bubble at a time. show first dismisses any earlier popup and then drops a
 * new one under the anchor. A tap on the bubble reports the word to the listener and then
 * dismisses it.
 */
package com.renrazo.dravovik.search.clipboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.dravovik.R

/**
 * The bubble under the search bar that offers the copied word: a tap searches it
 * (Listener.onTranslationBubble) and closes the bubble.
 */
class SearchHelper(private val context: Context?) {

    interface Listener {
        fun onTranslationBubble(s: String?)
    }

    var listener: Listener? = null

    private var popup: PopupWindow? = null

    fun show(anchor: View?, word: String) {
        val context = context ?: return
        // An anchor that is not attached to a window has no token. The call then returns without
        // touching any bubble already showing.
        if (anchor == null || anchor.windowToken == null) return
        dismiss()
        val content = LayoutInflater.from(context).inflate(R.layout.search_clipboard_bubble, null)
        content.findViewById<TextView>(R.id.search_clipboard_word).text = word
        content.setOnClickListener {
            listener?.onTranslationBubble(word)
            dismiss()
        }
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }

    fun dismiss() {
        popup?.dismiss()
        // Clearing the reference lets the next dismiss, or a show's own dismiss, skip a popup that
        // is already closed.
        popup = null
    }
}
