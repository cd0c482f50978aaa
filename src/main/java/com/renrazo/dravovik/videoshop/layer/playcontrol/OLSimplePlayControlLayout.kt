/*
 * Provides the base play/pause overlay, which starts hidden and forwards taps on the whole layer
 * to the callback. It shows the view bsc only while the callback reports that playback is not
 * running. onShow refreshes that icon before showing, so setCallback should come first. The
 * progress methods are empty hooks for subclasses.
 */
package com.renrazo.dravovik.videoshop.layer.playcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.layer.common.OLBaseAlphaLayerView

/**
 * 播放视频时的播放暂停按钮界面展示
 */
open class OLSimplePlayControlLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : OLBaseAlphaLayerView(context, attrs, defStyleAttr) {
  private var callback: PlayControl.PlayControlCallback? = null
  
  open fun initViews() {
    RelativeLayout.inflate(context, R.layout.tg, this)
    // Stays hidden until onShow.
    visible(this, false)
    setOnClickListener(object : OnClickListener {
      override fun onClick(v: View?) {
        callback?.onLayerClick()
      }
    })
  }
  
  open fun setSecondaryProgress(secondaryProgress: Int) {
  }
  
  open fun updateProgress(currentPosition: Long, timePosition: Long) {
  }
  
  /**
   * 更新播放按钮状态
   */
  open fun updatePlayIcon() {
    // A null callback counts as paused.
    val isPlaying = callback?.isPlaying() ?: false
    visible(findViewById(R.id.bsc), !isPlaying)
  }
  
  open fun setCallback(callback: PlayControl.PlayControlCallback?) {
    this.callback = callback
  }
  
  open fun onShow() {
    updatePlayIcon()
    show()
  }
  
  open fun onHide() {
    dismiss()
  }
}
