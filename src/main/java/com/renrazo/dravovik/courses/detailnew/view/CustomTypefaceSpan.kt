/*
 * Swaps in a given Typeface for a span of text during both measuring and drawing, so measured
 * widths match what is drawn. It also uses the paint to fake any bold or italic that the text
 * already had and the new typeface lacks.
 */
package com.renrazo.dravovik.courses.detailnew.view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, newType: Typeface?) : TypefaceSpan(family) {

    private val newType: Typeface? = newType

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType);
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType);
    }

    /**
     * Example: a BOLD_ITALIC paint (3) given an ITALIC tf (2) yields fakeStyle 3 and ~2 = 1, so
     * only bold is faked. A null tf yields 0, so nothing is faked.
     */
    private fun applyCustomTypeFace(paint: Paint, tf: Typeface?) {
        //获取当前使用字体的样式
        val oldStyle: Int = paint.typeface?.style ?: 0;
        // 当前样式中新字体不具备的部分，需要用画笔模拟
        val fakeStyle: Int = oldStyle and (tf?.style?.inv() ?: 0);
        // 若当前是 style = Type.Bold, 新应用的是斜体的 Type.Italics
        // 结果是即有粗又有斜
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true;
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f;
        }
        paint.setTypeface(tf);
    }
}
