/*
 * A full-size side layer that lists speed choices and closes itself on any choice. showSpeeds
 * builds a fresh adapter from the given list and shows the layer. Tapping a row or the background
 * dismisses the layer and reports through callback. The callback must be set before showSpeeds,
 * because the adapter keeps the callback it was built with for highlighting.
 */
package com.renrazo.dravovik.videoshop.layer.playspeed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.doraemon.utility.setGone
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.layer.common.OLBaseSideLayerView

/**
 * 播放速度层，点击该层使播放速度层消失
 */
class OLPlaySpeedLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : OLBaseSideLayerView(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.w9, this)
        setGone(this)
        // Tapping outside the list closes the layer without changing the speed.
        setOnClickListener { dismissLayer(); callback?.onSelectionDone() }
    }

    var callback: PlaySpeedContract.Callback2? = null


    fun showSpeeds(speedList: List<Int>) {
        // The layout manager and adapter are replaced on every call, so the rows always reflect
        // the latest list and callback.
        findViewById<RecyclerView>(R.id.mv)?.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.mv)?.run {
            val speedAdapter = (OLPlaySpeedAdapter(speedList, callback)).apply {
                onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    dismissLayer()
                    // Tapping the speed already in use only closes the layer and reports the
                    // selection as done; setSpeed does not fire.
                    if (callback?.getSpeed() == data[position]) {
                        callback?.onSelectionDone()
                        return@OnItemClickListener
                    }
                    // Reads the adapter's own list, so tapping position 1 of [200, 150, ...] sets
                    // 150.
                    callback?.setSpeed(data[position])
                    callback?.onSelectionDone()
                }
            }
            adapter = speedAdapter
        }
        show()
    }

    fun dismissLayer() {
        dismiss()
    }

}
