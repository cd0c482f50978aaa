package com.renrazo.dravovik.main

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.widget.CoverView
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R

class MyMaterialGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CoverView(context, attrs, defStyleAttr) {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  init {
    setBgColor(getColor(R.color.jg))
  }

  /**
   * Draws the icon onto the cover's layer. If rect is null, offsets count from 0, so x = -78.toPx()
   * and y = 5.5.toPx().
   */
  override fun drawGuideIcon() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 43457).isSupported) {
      return
    }
    // Throws if resources is null or the drawable is not a BitmapDrawable.
    val iconDrawable = resources?.getDrawable(R.drawable.a2n) as BitmapDrawable

    // Icon sits left of and just below the highlighted area
    canvas?.drawBitmap(iconDrawable.bitmap, (rect?.left
        ?: 0f) - 78.toPx(), (rect?.bottom ?: 0f) + 5.5.toPx(), null)
  }
}
