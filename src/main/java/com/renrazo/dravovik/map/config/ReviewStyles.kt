/*
 * Builds the review marker's pieces, all in one shared colour: a rounded white box outlined in it,
 * text drawn in it, and an oval ring in it for an avatar. Each call returns a new drawable, so
 * changing one caller's drawable leaves the others as they are.
 */
package com.renrazo.dravovik.map.config

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF

/** The look of a node's review marker. */
object ReviewStyles {
    private val reviewColor = Color.parseColor("#FFFF8A00")

    fun reviewBackground(): Drawable = GradientDrawable().apply {
        cornerRadius = 8.toPxF()
        setColor(Color.WHITE)
        setStroke(1.toPx(), reviewColor)
    }

    fun styleReviewText(textView: TextView, text: String) {
        textView.text = text
        textView.setTextColor(reviewColor)
    }

    fun avatarStrokeBackground(): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setStroke(2.toPx(), reviewColor)
    }
}
