/*
 * Shows the portrait bottom control bar, made of a seek bar, two time labels and the view bsc, and
 * drives it through a PlayControlCallback. The presenter pushes the playback position in through
 * updateProgress and the buffered progress through setSecondaryProgress. The seek bar reports
 * drags back through the listener methods. The seeking flag holds between onStartTrackingTouch and
 * onStopTrackingTouch, so incoming positions don't overwrite the bar or the bsa label mid-drag.
 * pendingProgress carries the last dragged value to onSeek when the touch ends.
 */
package com.renrazo.dravovik.videoshop.layer.playcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.seekbar.OLSeekBar
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.ss.android.videoshop.h.b_2

/**
 * 播放器竖屏时的进度条底部控制条
 */
class OLPortraitPlayControlLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : OLSimplePlayControlLayout(context, attrs, defStyleAttr), OLSeekBar.OnOLSeekBarChangeListener {
  /**
   * Shadows the parent's private field; since setCallback here doesn't call super, any inherited
   * method that reads the parent's field sees null.
   */
  private var callback: PlayControl.PlayControlCallback? = null
  /**
   * True only between onStartTrackingTouch and onStopTrackingTouch.
   */
  private var seeking: Boolean = false
  /**
   * Last progress taken in onProgressChanged, on the seek bar's own scale, and handed to onSeek
   * when the drag ends.
   */
  private var pendingProgress = 0.0f
  
  override fun initViews() {
    RelativeLayout.inflate(context, R.layout.wo, this)
    // Stays hidden until onShow.
    visible(this, false)
    val seekbar = findViewById<OLSeekBar?>(R.id.bsd)
    seekbar?.setOnOLSeekBarChangeListener(this)
    setOnClickListener(object : OnClickListener {
      override fun onClick(v: View?) {
        callback?.onLayerClick()
      }
    })
    findViewById<TextView?>(R.id.bsa)?.typeface = FontTypeUtils.sMuliBoldFontTypeface
    findViewById<TextView?>(R.id.bsb)?.typeface = FontTypeUtils.sMuliBoldFontTypeface
  }
  
  override fun setCallback(callback: PlayControl.PlayControlCallback?) {
    this.callback = callback
  }
  
  override fun onShow() {
    updatePlayIcon()
    show()
  }
  
  override fun onHide() {
    dismiss()
  }
  
  override fun updatePlayIcon() {
    // With no callback the bar counts as paused, so bsc is shown.
    val isPlaying = callback?.isPlaying() ?: false
    visible(findViewById(R.id.bsc), !isPlaying)
  }
  
  override fun setSecondaryProgress(secondaryProgress: Int) {
    val seekbar = findViewById<OLSeekBar?>(R.id.bsd)
    seekbar?.setSecondaryProgress(secondaryProgress)
  }
  
  override fun updateProgress(currentPosition: Long, timePosition: Long) {
    // The total label bsb updates even during a drag; only the bsa label and the bar wait until
    // seeking ends.
    findViewById<TextView?>(R.id.bsb)?.text = b_2.a(timePosition)
    if (!seeking) {
      findViewById<TextView?>(R.id.bsa)?.text = b_2.a(currentPosition)
      val seekbar = findViewById<OLSeekBar?>(R.id.bsd)
      seekbar?.setProgress(b_2.a(currentPosition, timePosition))
    }
  }
  
  override fun onProgressChanged(seekBar: OLSeekBar?, progress: Float, fromUser: Boolean) {
    // Outside a drag any change is taken; during a drag only user changes are, so a programmatic
    // update cannot move the pending value.
    if (!seeking || fromUser) {
      pendingProgress = progress
      callback?.let {
        // The labels preview the dragged time without seeking; the player only moves in
        // onStopTrackingTouch.
        val currentPosition = it.fractionToTime(pendingProgress)
        val totalDuration: Int = it.getDuration()
        findViewById<TextView?>(R.id.bsa)?.text = b_2.a(currentPosition)
        findViewById<TextView?>(R.id.bsb)?.text = b_2.a(totalDuration.toLong())
      }
    }
  }
  
  override fun onStartTrackingTouch(seekBar: OLSeekBar?) {
    seeking = true
  }
  
  override fun onStopTrackingTouch(seekBar: OLSeekBar?) {
    seeking = false
    // The flag is cleared before this check, so even a null seekBar lets position updates resume.
    seekBar ?: return
    callback?.onSeek(pendingProgress)
  }
}
