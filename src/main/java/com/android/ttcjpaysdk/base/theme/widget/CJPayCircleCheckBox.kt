/*
 * Holds a plain CheckBox, added as the only child in init; setChecked forwards to it, while the
 * circle and new-style setters record their flags in fields here.
 */
package com.android.ttcjpaysdk.base.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout

/**
 * The cashier's round check box: a CheckBox inside, drawn with a circle when unchecked if asked.
 */
class CJPayCircleCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val checkBox = CheckBox(context)
    private var circleWhenUnchecked = false
    private var iesNewStyle = false

    init {
        addView(checkBox)
    }

    /**
     * Exposes the inner CheckBox so callers can attach listeners or read its state directly.
     */
    fun getCheckBox(): CheckBox = checkBox

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun setWithCircleWhenUnchecked(withCircle: Boolean) {
        circleWhenUnchecked = withCircle
    }

    fun setIESNewStyle(newStyle: Boolean) {
        iesNewStyle = newStyle
    }
}
