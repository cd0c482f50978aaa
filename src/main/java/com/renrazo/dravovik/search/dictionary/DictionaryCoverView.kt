/*
 * Draws a guide overlay for the dictionary feature on top of the base CoverView canvas. The base
 * class supplies the canvas, the highlighted rect and the paint, and this subclass only places
 * three bitmaps through the drawGuideIcon override. The arrow and the picture follow rect's bottom
 * edge, while the confirm button is placed from the screen size.
 */
package com.renrazo.dravovik.search.dictionary

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import com.bytedance.common.utility.DimensionUtils
import com.renrazo.base.widget.CoverView
import com.renrazo.dravovik.search.R

class DictionaryCoverView : CoverView {

    companion object {
        /**
         * Exposed through the companion so other code can read it without an instance; nothing in
         * this class reads it.
         */
        val hasShowKey = "HAS_SHOW_DICTIONARY"
    }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only the three-argument constructor runs this, and the shorter ones delegate to it, so
        // the paint is set up once on every construction path.
        super.initPaint()
    }

    /**
     * Draws onto the cover canvas: the arrow 5dp and the image 32dp below rect's bottom (0 if rect
     * is null), and the confirm button centred horizontally, 96dp above the screen bottom.
     */
    override fun drawGuideIcon() {
        // The cast throws if resources is null or the drawable is not a bitmap, so each image
        // resource must stay a plain bitmap.
        val bitmapDrawable: BitmapDrawable = resources?.getDrawable(
                R.drawable.cover_arrow) as
                BitmapDrawable
        canvas?.drawBitmap(bitmapDrawable.bitmap,
                DimensionUtils.dipToPx(context,
                        45.0f),
                DimensionUtils.dipToPx(context, 5.0f) + (rect?.bottom ?: 0.0f),
                null)

        val imageDrawable: BitmapDrawable = resources?.getDrawable(
                R.drawable.dictionary_cover) as
                BitmapDrawable
        canvas?.drawBitmap(imageDrawable.bitmap,
                DimensionUtils.dipToPx(context,
                        43.0f),
                DimensionUtils.dipToPx(context, 32.0f) + (rect?.bottom ?: 0.0f),
                null)

        val okDrawable = resources?.getDrawable(R.drawable.yes) as BitmapDrawable
        // Centres the button on its intrinsic width, for example a 1080px screen and a 200px
        // button give left = 540 - 100 = 440.
        val left = DimensionUtils.getScreenWidth(context) / 2.0f - okDrawable.intrinsicWidth / 2.0f
        // For example, a 1920px screen, a 120px button and 96dp at density 3 (288px) give top =
        // 1920 - 120 - 288 = 1512.
        val top = DimensionUtils.getScreenHeight(context) - okDrawable.intrinsicHeight - DimensionUtils.dipToPx(context, 96.0f)
        canvas?.drawBitmap(okDrawable.bitmap, left, top, null)
    }
}
