/*
 * Customises CoverView: it sets the overlay background colour on creation and draws a guide icon
 * placed relative to the base class's rect.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import com.renrazo.base.widget.CoverView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R

class SpokenProblemGuideView : CoverView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The icon's top-left corner sits 40 to the left of the rect's left edge and 15 below its
     * bottom, each converted by toPxF or toPx. If rect is null, the offsets apply from 0. The cast
     * needs the drawable to be a bitmap.
     */
    override fun drawGuideIcon() {
        val eraserDrawable =
            resources?.getDrawable(R.drawable.a4l) as BitmapDrawable

        canvas?.drawBitmap(
            eraserDrawable.bitmap,
            (rect?.left ?: 0f) - 40.toPxF(),
            (rect?.bottom ?: 0f) + 15.toPx(),
            null
        )
    }

    init {
        setBgColor(resources.getColor(R.color.gb))
    }
}
