package com.renrazo.dravovik.emoji.util

import android.widget.EditText

/**
 * getPlainText gives a text field's text as typed: emoji pictures are spans over their text
 * ("[smile]"), so the plain characters are the text itself.
 */
object EmojiTransformUtils {

    @JvmStatic
    fun getPlainText(editText: EditText?): String = editText?.text?.toString() ?: ""
}
