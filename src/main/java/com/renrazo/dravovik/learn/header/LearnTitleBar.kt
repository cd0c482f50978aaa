/*
 * A title bar for the learn page. It inflates its own layout in the constructor and exposes the
 * child views it finds as public fields for callers to fill. On every attach it calls
 * applyStatusBarOffset. When immersive status bar mode is enabled, that method moves the content
 * below the status bar and switches the bar to light mode. Otherwise it only calls l.a with the
 * R.dimen.ku size.
 */
package com.renrazo.dravovik.learn.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.l
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.uikit.statusbar.StatusBarHelper as ImmersedStatusBarHelper
import com.renrazo.uikit.statusbar.StatusBarSizeUtil as StatusBarUtil

class LearnTitleBar : RelativeLayout {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  var nickName: TextView? = null
  var levelBtn: ImageView? = null
  var toolbarEdit: EZImageView? = null

  var noLevelTextView: TextView? = null

  /**
   * -1 means the original top padding has not been recorded yet. It is captured the first time the
   * immersive branch runs. For example, if it is 8px then and the status bar is 24px, every later
   * call sets 32px rather than stacking to 56px.
   */
  private var basePaddingTop = -1

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context,
      attrs, defStyle) {

    LayoutInflater.from(context).inflate(R.layout.mt, this, true)
    nickName = findViewById<TextView>(R.id.bpb)
    levelBtn = findViewById<ImageView>(R.id.bpe)
    toolbarEdit = findViewById<EZImageView>(R.id.bp_)
    noLevelTextView = findViewById<TextView>(R.id.bpf)

  }

  public override fun onAttachedToWindow() {
    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 40821).isSupported) {
      return
    }
    super.onAttachedToWindow()
    // This runs on every attach; the offset is computed from the original top padding each time.
    applyStatusBarOffset()
  }

  fun applyStatusBarOffset() {
    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 40823).isSupported) {
      return
    }
    if (ImmersedStatusBarHelper.isEnabled()) {
      val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
      l.a(
          this, -3, statusBarHeight + resources.getDimensionPixelSize(
          R.dimen.ku
      )
      )
      // Top padding is the original top padding plus the status bar height, so repeated calls
      // give the same result.
      if (basePaddingTop < 0) {
        basePaddingTop = paddingTop
      }
      KYViewUtils.updatePadding(this,
          -3, statusBarHeight + basePaddingTop, -3, -3
      )
      // If KYViewUtils.getActivity returns null for this view while immersive mode is on, the !!
      // throws a NullPointerException.
      ImmersedStatusBarHelper.setStatusBarLightMode(KYViewUtils.getActivity(this)!!.getWindow(), true)
    } else {
      l.a(
          this, -3, resources.getDimensionPixelSize(
          R.dimen.ku
      )
      )
    }
  }
}
