/*
 * Colors text like ForegroundColorSpan and also strokes glyph outlines with the given width, so
 * text looks bold without a bold typeface.
 */
package com.android.ttcjpaysdk.base.ui.widget

import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ForegroundColorSpan

class FakeBoldColorSpan @JvmOverloads constructor(
    val strokeWidth: Float = 0.5f,
    val color: Int = Color.parseColor("#161823") // 目标颜色
) : ForegroundColorSpan(color) {

    override fun updateDrawState(ds: TextPaint?) {
        super.updateDrawState(ds)
        // 设置样式为填充+描边，产生加粗效果
        ds?.style = Paint.Style.FILL_AND_STROKE
        ds?.strokeWidth = strokeWidth
    }
}
