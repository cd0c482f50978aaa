/*
 * Hosts the speed picker as a layer and converts between a float multiplier and the picker's
 * integer hundredths. The view is created lazily, wired to this presenter when a() builds the
 * layer's views, and unwired in b(layerHost). Event 1004 opens the picker, and 102, 115 or some
 * 300 events close it. A chosen speed goes out through a() and speedListener, while
 * onSelectionDone sends 1006 through d().
 */
package com.renrazo.dravovik.videoshop.layer.playspeed

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.ss.android.videoshop.d.h
import com.ss.android.videoshop.d.i

/**
 * 播放速度视频层，实现[PlaySpeedContract.Callback2]，速度变化时通知[PlaySpeedContract.SpeedChangeListener]
 */
class PlaySpeedPresenter(private val speedListener: PlaySpeedContract.SpeedChangeListener? = null) : com.ss.android.videoshop.e.a.b_2(), PlaySpeedContract.Callback2 {

    override fun getSpeed(): Int {
        // Falls back to 1F when x() or m() is null, so 1.25F gives 125 and a missing value gives
        // 100.
        return (((x()?.m()?.speed ?: 1F)) * 100).toInt()
    }

    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        return if (context == null || inflater == null) {
            emptyList()
        } else {
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layerView.value.callback = this
            listOf(Pair<View, RelativeLayout.LayoutParams>(layerView.value, params))
        }
    }

    override fun b(layerHost: com.ss.android.videoshop.e.b_2?) {
        super.b(layerHost)
        layerView.value.callback = null
    }

    override fun b(): Int {
        return LayerTypes.instance.getPlaySpeedLayerType()
    }

    /**
     * Returns the same four codes that a(event) branches on.
     */
    override fun c(): ArrayList<Int> {
        return speedOptions
    }

    override fun a(event: i?): Boolean {
        event?.let {
            when (it.a()) {
                1004 -> {
                    // Options under "video_speed_options" in v().k take priority; a null or empty
                    // list falls back to the six defaults.
                    val options = v().k?.getIntegerArrayList("video_speed_options")
                    layerView.value.showSpeeds(if (options.isNullOrEmpty()) loadSpeedOptions() else options)
                }
                102, 115 -> {
                    layerView.value.dismissLayer()
                }
                300 -> {
                    val e = it as? h
                    // Dismisses when the event is not an h or when its a flag is not true.
                    if (e?.a != true) {
                        layerView.value.dismissLayer()
                    }
                }
            }
        }
        // Every event, handled or not, is still passed on to super.a.
        return super.a(event)
    }

    /**
     * 设置播放速度
     */
    override fun setSpeed(speed: Int) {
        // For example, 75 becomes 0.75F, and that same value goes both into a_2 with code 217 and
        // to speedListener.
        val multiplier = speed.toFloat() / 100
        a(com.ss.android.videoshop.a.a_2(217, multiplier))
        speedListener?.onSpeedChanged(multiplier)
    }

    override fun onSelectionDone() {
        d(com.ss.android.videoshop.d.d(1006))
    }

    private fun loadSpeedOptions(): List<Int> {
        return (defaultSpeeds.value)
    }

    private val defaultSpeeds: Lazy<List<Int>> =
            unsafeLazy {
                listOf(200, 150, 125, 100, 75, 50)
            }

    private val layerView: Lazy<OLPlaySpeedLayerView> =
            unsafeLazy {
                OLPlaySpeedLayerView(u())
            }

    // 本层处理的事件类型
    private val speedOptions: ArrayList<Int> = object : ArrayList<Int>() {
        init {
            add(1004)
            add(102)
            add(115)
            add(300)
        }
    }
}
