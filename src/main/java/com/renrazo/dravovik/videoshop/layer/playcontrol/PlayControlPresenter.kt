/*
 * Connects an OLSimplePlayControlLayout to the player as a layer. It supplies the view, receives
 * the event codes in supportedEvents and turns them into show, hide and progress calls on the
 * layout. In the other direction it implements the layout's callback, so taps and finished seeks
 * become events 207, 208 and 209 sent through a(). The layout is inflated lazily on first use. The
 * presenter registers itself as the callback in a(context, inflater) and clears it in b(layer).
 */
package com.renrazo.dravovik.videoshop.layer.playcontrol

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.ss.android.videoshop.a.a_2
import com.ss.android.videoshop.d.c
import com.ss.android.videoshop.d.i
import com.ss.android.videoshop.d.m

/**
 * 播放控制层：点击切换播放/暂停，拖动进度条跳转播放位置
 */
class PlayControlPresenter(layerLayout: OLSimplePlayControlLayout) : com.ss.android.videoshop.e.a.b_2(), PlayControl.PlayControlCallback {
  private val layerView = layerLayout
  /**
   * initViews runs once, on the first getLayerView call, so every path through getLayerView sees
   * an inflated layout.
   */
  private val layerLazy = unsafeLazy {
    layerView.apply { initViews() }
  }
  /**
   * Returned by c() as the event codes this layer takes.
   */
  private val supportedEvents = object : ArrayList<Int>() {
    init {
      add(101)
      add(106)
      add(104)
      add(107)
      add(108)
      add(200)
      add(102)
      add(304)
      add(100)
      add(116)
    }
  }

  override fun isPlaying(): Boolean {
    // Falls back to false when x() returns null.
    return x()?.e() ?: false
  }


  override fun getDuration(): Int {
    return x()?.c() ?: 0
  }

  override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
    // Without a context or inflater no view is supplied.
    context ?: return emptyList()
    inflater ?: return emptyList()
    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT)
    getLayerView().setCallback(this)

    return listOf(Pair<View, RelativeLayout.LayoutParams>(getLayerView(), params))
  }

  override fun b(layer: com.ss.android.videoshop.e.b_2?) {
    super.b(layer)
    // From here on the layout's callback calls do nothing.
    getLayerView().setCallback(null)
  }

  override fun b(): Int {
    return LayerTypes.instance.getPlayControlLayerType()
  }

  override fun c(): ArrayList<Int> {
    return supportedEvents
  }

  override fun a(event: i?): Boolean {
    when (event?.a()) {
      106 -> {
        showControls()
      }
      104, 105 -> {
        hideControls()
      }
      200 -> {
        val progressEvent = event as? m
        // A non-m event or a null event gives 0 for both values.
        updateProgress(progressEvent?.let { it.a } ?: 0L, progressEvent?.let { it.b } ?: 0L)
      }
      // Controls are shown when e() is true and hidden otherwise, then onLayerClick sends 207 or
      // 208.
      304 -> {
        x()?.let {
          if (it.e()) {
            showControls()
          } else {
            hideControls()
          }
          onLayerClick()
        }
      }
      101, 107 -> {
        hideControls()
      }
      108 -> setSecondaryProgress((event as c).a)
      102 -> {
        // Passes the duration as both values, for example 120000 and 120000, so the bar and labels
        // read as complete before hiding.
        updateProgress(getDuration().toLong(), getDuration().toLong())
        hideControls()
      }
    }

    return super.a(event)
  }
  
  private fun showControls() {
    getLayerView().onShow()
  }
  
  private fun hideControls() {
    getLayerView().onHide()
  }

  private fun setSecondaryProgress(secondaryProgress: Int) {
    getLayerView().setSecondaryProgress(secondaryProgress)
  }

  private fun updateProgress(currentPosition: Long, timePosition: Long) {
    getLayerView().updateProgress(currentPosition, timePosition)
  }

  override fun onLayerClick() {
    x()?.run {
      // When f() or h() is true event 207 is sent, otherwise 208.
      if (f() || h()) {
        a(a_2(207))
      } else {
        a(a_2(208))
      }
    }
  }

  override fun fractionToTime(fraction: Float): Long {
    val duration = x()?.c()?.toLong() ?: 0L
    // The fraction is treated as a percentage, so 25 with a duration of 200000 gives 50000; an
    // unknown or zero duration gives 0.
    val currentPosition = if (duration > 0) (1.0f * fraction * duration / 100).toLong() else 0L
    return currentPosition
  }

  override fun onSeek(progress: Float) {
    val currentPosition = fractionToTime(progress)
    // The target time travels with event 209.
    a(a_2(209, currentPosition))
  }

  private fun getLayerView(): OLSimplePlayControlLayout {
    return layerLazy.value
  }
}
