package com.renrazo.masterclass.video.layer.playspeed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.doraemon.utility.gone
import com.renrazo.dravovik.R
import com.renrazo.masterclass.video.layer.common.OLBaseSideLayerView

class OLPlaySpeedLayerView @JvmOverloads constructor(context: Context,
                                     attrs: AttributeSet? = null,
                                     defStyleAttr: Int = 0)
    : OLBaseSideLayerView(context, attrs, defStyleAttr) {

    var callback: PlaySpeedContract.PlaySpeedCallback? = null

    init {
        // R.layout.xp is the study list's layout: the speed panel has one of its own.
        inflate(context, R.layout.masterclass_play_speed_layer, this)
        // The panel starts hidden, as its twin in dravovik.videoshop does (setGone): doOnEachLayout was that call.
        gone(this)
        // A tap on the layer's own background closes it and reports the dismissal.
        setOnClickListener {
            dismiss()
            callback?.onDismiss()
        }
    }

    fun setSpeedList(speedList: MutableList<Int>) {
        // The adapter keeps the callback held at this moment, so set callback before calling; each
        // call replaces the adapter and shows the layer.
        findViewById<RecyclerView?>(R.id.lz)?.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView?>(R.id.lz)?.let { rv ->
            val adapter = OLPlaySpeedAdapter(speedList, callback)
            adapter.onItemClickListener = SpeedItemClickListener(adapter, this)
            rv.adapter = adapter
        }
        show()
    }

    fun dismiss() {
        hide()
    }

    class SpeedItemClickListener(private val speedAdapter: OLPlaySpeedAdapter,
                                 private val layerView: OLPlaySpeedLayerView): BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Hide first so every tap closes the panel, whatever the choice.
            layerView.dismiss()
            // Picking the speed already in use only closes the panel and reports the dismissal.
            if (layerView.callback?.currentSpeed() == speedAdapter.data[position]) {
                layerView.callback?.onDismiss()
                return
            }

            // For a new speed, onDismiss follows selectSpeed.
            layerView.callback?.selectSpeed(speedAdapter.data[position])
            layerView.callback?.onDismiss()
        }
    }
}
