/*
 * A text entry view that inflates a layout holding an EditText (R.id.wf) and a counter TextView
 * (R.id.we) showing "length/max". setupViews makes the field focusable, installs a length filter,
 * and adds a TextWatcher. The watcher updates the counter on each change, recolors it when the
 * limit is reached, then forwards the change to onTextChangedListener. Setting maxInputLength
 * replaces the filters and refreshes the counter at once. Clicking the view opens the keyboard
 * when it is not already showing, and detaching hides it.
 */
package com.renrazo.common.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.KeyboardUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class OLDialogInputView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ShapeConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Invoked last in onTextChanged, after the counter is updated; only one listener is held.
     */
    @JvmField
    var onTextChangedListener: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null

    /**
     * This setter installs the length filter and replaces any filters already on the field.
     * The init path installs a length filter with the default value.
     */
    var maxInputLength = 100
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26733).isSupported) {
                return
            }
            findViewById<EditText>(R.id.wf)?.apply {
                this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value))
            }
            // Example: with text "hello", value 5 shows "5/5" in R.color.b, and value 10 shows
            // "5/10" in R.color.o. A LengthFilter limits only new input, so existing longer text
            // stays and the counter can read "12/10".
            val length = findViewById<EditText>(R.id.wf)?.text?.length ?: 0
            findViewById<TextView>(R.id.we)?.apply {
                text = "$length/$value"
                setTextColor(getColor(if (length == value) R.color.b else R.color.o))
            }
            // The counter above uses value directly, so storing the field last does not affect it.
            field = value
        }


    /**
     * The default 100 is stored without running the setter, so setupViews installs the filter and
     * counter itself.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.i6, this, true)
        setupViews()
    }

    fun showKeyboard() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26730).isSupported) {
            return
        }
        // Focus comes first so the keyboard opens for this field.
        findViewById<EditText>(R.id.wf).run {
            requestFocus()
            KeyboardUtils.showKeyboard(this@OLDialogInputView.context, this)
        }
    }

    fun hideKeyboard() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26735).isSupported) {
            return
        }
        findViewById<EditText>(R.id.wf).run {
            clearFocus()
            KeyboardUtils.hideKeyboard(this@OLDialogInputView.context, this)
        }
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26736).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Hides the keyboard so it does not stay open after the view leaves the window.
        hideKeyboard()
    }

    private fun setupViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26728).isSupported) {
            return
        }
        setOnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 26727).isSupported) {
                return@setOnClickListener
            }
            // Passes null when the context is not an Activity.
            if (!KeyboardUtils.isKeyboardShowing(context as? android.app.Activity)) {
                showKeyboard()
            }
        }
        findViewById<EditText>(R.id.wf)?.apply {
            this.isFocusable = true
            this.isFocusableInTouchMode = true
            // Clears any text the layout started with, matching the "0/max" counter set below.
            this.text?.clear()
            this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxInputLength))
            this.addTextChangedListener(getTextChangedListener())
        }
        findViewById<TextView>(R.id.we)?.apply {
            text = "0/${maxInputLength}"
        }
    }

    private fun getTextChangedListener(): TextWatcher {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26734)
        if (result.isSupported) {
            return result.result as TextWatcher
        }
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            /**
             * Example: typing the 100th character with the default limit shows "100/100" in
             * R.color.b; deleting one shows "99/100" in R.color.o.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, before, count), this, changeQuickRedirect, false, 26726).isSupported) {
                    return
                }
                val length = s?.length ?: 0
                findViewById<TextView>(R.id.we)?.apply {
                    text = "$length/${maxInputLength}"
                }
                if (length == maxInputLength) {
                    findViewById<TextView>(R.id.we)?.apply {
                        setTextColor(getColor(R.color.b))
                    }
                } else {
                    findViewById<TextView>(R.id.we)?.apply {
                        setTextColor(getColor(R.color.o))
                    }
                }
                onTextChangedListener?.invoke(s, start, before, count)
            }

        }
    }

    /**
     * Replaces any earlier listener instead of adding another.
     */
    fun setOnTextChanged(block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        if (PatchProxy.proxy(arrayOf(block), this, changeQuickRedirect, false, 26731).isSupported) {
           return
        }
        onTextChangedListener = block
    }

}
