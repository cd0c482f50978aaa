package com.renrazo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * On-screen letter keyboard of the spelling exercises: three rows of lower-case letters, the last
 * ending with a delete key. A letter tap reports the letter, the delete key reports a delete.
 * The spelling pages listen in two forms: [KeyListener] through [setClickListener], or
 * [ClickListener] through [clickListener].
 */
class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface KeyListener {
        fun onKeyClick(character: Char)
        fun onDeleteClick()
    }

    interface ClickListener {
        fun onKeyClick(key: Char)
        fun onDelete()
    }

    private var keyListener: KeyListener? = null

    var clickListener: ClickListener? = null

    init {
        orientation = VERTICAL
        val rows = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
        rows.forEachIndexed { rowIndex, letters ->
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            row.gravity = Gravity.CENTER
            for (letter in letters) {
                row.addView(createKey(letter.toString()) { onKey(letter) })
            }
            if (rowIndex == rows.lastIndex) {
                row.addView(createKey(DELETE_LABEL) { onDeleteKey() })
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setClickListener(listener: KeyListener?) {
        keyListener = listener
    }

    private fun createKey(label: String, action: () -> Unit): TextView {
        val key = TextView(context)
        key.text = label
        key.gravity = Gravity.CENTER
        val padding = (8 * resources.displayMetrics.density).toInt()
        key.setPadding(padding, padding, padding, padding)
        key.setOnClickListener { action() }
        return key
    }

    private fun onKey(letter: Char) {
        keyListener?.onKeyClick(letter)
        clickListener?.onKeyClick(letter)
    }

    private fun onDeleteKey() {
        keyListener?.onDeleteClick()
        clickListener?.onDelete()
    }

    companion object {
        private const val DELETE_LABEL = "⌫"
    }
}
