package com.renrazo.dravovik.courses.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The guide that tells the user a word can be tapped for its bubble; shown and hidden by the page.
 */
class WordBubbleGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    fun show() {
        visibility = VISIBLE
    }

    fun showGuide() = show()

    fun hide() {
        visibility = GONE
    }
}
