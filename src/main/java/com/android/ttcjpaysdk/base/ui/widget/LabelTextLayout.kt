/*
 * Lays out a horizontal bar, centered vertically, with the back image followed by the title text.
 * The image's click handler is set once in init and reads the listener field only when tapped, so
 * setOnViewClickListener can be called later or replaced, and a null listener makes taps do
 * nothing.
 */
package com.android.ttcjpaysdk.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The cashier pages' title bar: a back image on the left and the title.
 */
class LabelTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnViewClickListener {
        fun onClickListener(v: View?)
    }

    private val leftImageView = ImageView(context)
    private val titleView = TextView(context)
    private var listener: OnViewClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        leftImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        leftImageView.contentDescription = "back"
        addView(leftImageView)
        addView(titleView)
        leftImageView.setOnClickListener { listener?.onClickListener(it) }
    }

    /**
     * Exposes the back image itself, for example to hide it or swap its drawable.
     */
    fun getLeftImageView(): ImageView = leftImageView

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setOnViewClickListener(listener: OnViewClickListener?) {
        this.listener = listener
    }
}
