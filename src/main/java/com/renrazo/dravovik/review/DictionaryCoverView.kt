/*
 * A CoverView overlay for the dictionary guide that paints three bitmaps onto the inherited
 * canvas. An arrow and a hint image go just below the inherited rect, and a confirm image is
 * centered horizontally near the screen bottom.
 */
package com.renrazo.dravovik.review

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import com.bytedance.common.utility.UIUtils
import com.renrazo.base.R
import com.renrazo.base.widget.CoverView

class DictionaryCoverView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CoverView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * This is private with only a getter, so outside code can read the key but cannot change
         * it.
         */
        private var hasShowKey: String = "HAS_SHOW_DICTIONARY"

        fun getHasShowKey(): String {
            return hasShowKey
        }
    }
    init {
        // Runs the base class paint setup once for each instance, during construction.
        super.initPaint()
    }

    /**
     * Draws the arrow, the dictionary hint and the confirm image onto the eraser canvas.
     */
    override fun drawGuideIcon() {
        val errorTip = resources?.getDrawable(R.drawable.cover_arrow) as BitmapDrawable

        // When rect is null, both top offsets fall back to 0. The arrow sits 5dp below the rect
        // and the hint 27dp below the arrow's top.
        canvas?.drawBitmap(errorTip.bitmap, UIUtils.dip2Px(context, 45f), (rect?.bottom ?: 0f) + UIUtils.dip2Px(context, 5f), null)

        val baseLineInfo = resources?.getDrawable(R.drawable.dictionary_cover) as BitmapDrawable

        canvas?.drawBitmap(baseLineInfo.bitmap, UIUtils.dip2Px(context, 43f), (rect?.bottom ?: 0f) + UIUtils.dip2Px(context, 32f), null)
        val okImg = resources?.getDrawable(R.drawable.yes) as BitmapDrawable
        // Centers the image horizontally. For example, a 1080px screen and a 200px-wide image give
        // a left of 440.
        val okLeft = UIUtils.getScreenWidth(context) / 2f - okImg.intrinsicWidth / 2f
        // Keeps the image's bottom edge 96dp above the screen bottom.
        val okTop = UIUtils.getScreenHeight(context) - okImg.intrinsicHeight - UIUtils.dip2Px(context, 96f)

        canvas?.drawBitmap(okImg.bitmap, okLeft, okTop, null)
    }
}
