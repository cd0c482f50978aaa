package com.renrazo.imageloader

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view ImageLoaderUtils loads into. With an aspect ratio set (height / width), the view
 * takes its measured width and a height of width times that ratio.
 */
open class EZImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), com.bytedance.lighten.core.j {

    private var aspectRatio = 0f

    fun setAspectRatio(ratio: Float) {
        if (ratio == aspectRatio) return
        aspectRatio = ratio
        requestLayout()
    }

    fun getAspectRatio(): Float = aspectRatio

    fun setActualImageResource(resId: Int) {
        setImageResource(resId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0f && measuredWidth > 0) {
            setMeasuredDimension(measuredWidth, (measuredWidth * aspectRatio).toInt())
        }
    }
}
