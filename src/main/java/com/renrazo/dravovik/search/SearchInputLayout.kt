/*
 * Inflates the search bar into itself and connects its views to the single OnSearchListener set
 * through setMClickListener. Cancel calls finishHost, a tap on the field calls showKeyboard, and
 * the keyboard's search or enter key calls onTextTyped with the trimmed text. Every edit calls
 * onTextChanged and shows the clear button only while the field holds text.
 */
package com.renrazo.dravovik.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.dravovik.R

/**
 * The search bar of the search page: the text field (R.id.zn), a clear button and a "cancel" that
 * leaves the page. Typing reports each change, the keyboard's search key submits the text, and a
 * tap on the field asks for the keyboard.
 */
class SearchInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnSearchListener {
        fun finishHost()

        fun onTextTyped(text: String)

        fun showKeyboard()

        fun onTextChanged(text: String)
    }

    /**
     * Null until setMClickListener is called. While it is null, every callback is skipped, but the
     * clear button still works.
     */
    private var listener: OnSearchListener? = null
    private val input: EditText
    private val clear: View

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.search_input_layout, this, true)
        input = findViewById(R.id.zn)
        clear = findViewById(R.id.search_input_clear)
        findViewById<TextView>(R.id.search_input_cancel).setOnClickListener { listener?.finishHost() }
        clear.setOnClickListener { input.setText("") }
        input.setOnClickListener { listener?.showKeyboard() }
        input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // A search action or an enter key is consumed either way. The text is submitted
                // only when the event is not a key-up, so an enter press that arrives as down then
                // up submits once. An action that comes with a null event also submits.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event?.action != KeyEvent.ACTION_UP) {
                        listener?.onTextTyped(input.text.toString().trim())
                    }
                    return true
                }
                return false
            }
        })
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // This also runs for changes made in code, so the clear button's setText("") and this
            // class's setText both report onTextChanged and update the clear button.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                clear.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                listener?.onTextChanged(text)
            }
        })
    }

    fun setMClickListener(listener: OnSearchListener?) {
        this.listener = listener
    }

    /**
     * Requests focus and the keyboard together, whereas setInputFocused only moves focus and never
     * asks for the keyboard.
     */
    fun requestInputFocus() {
        input.requestFocus()
        listener?.showKeyboard()
    }

    fun setInputFocused(focused: Boolean) {
        if (focused) input.requestFocus() else input.clearFocus()
    }

    fun setText(text: String) {
        input.setText(text)
        // Moves the cursor to the end of the new text, so typing continues after it.
        input.setSelection(input.text.length)
    }
}
