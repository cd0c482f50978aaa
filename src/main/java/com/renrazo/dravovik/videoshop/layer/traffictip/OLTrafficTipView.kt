/*
 * Full-screen tip overlay that starts hidden and is driven by its owner, which must set callback
 * and layerCallback before the buttons are used. Pressing the bsx button first notifies callback
 * and then dismisses the overlay. Pressing the bsw image only asks layerCallback to show. hideTip
 * forwards to the inherited show, so it makes the overlay visible, and dismissTip forwards to
 * dismiss.
 */
package com.renrazo.dravovik.videoshop.layer.traffictip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.setGone
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.helper.LandscapeMarginAdjuster
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer
import com.renrazo.dravovik.videoshop.layer.common.OLBaseAlphaLayerView

class OLTrafficTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): OLBaseAlphaLayerView(context, attrs, defStyleAttr) {

    var callback: TrafficTipCallbacks.ContinueListener? = null
    var layerCallback: PlaybackLayer? = null

    init {
        RelativeLayout.inflate(context, R.layout.wv, this)
        findViewById<ShapeButton>(R.id.bsx)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callback?.onContinue()
                dismissTip()
            }
        })

        findViewById<ImageView>(R.id.bsw)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                layerCallback?.show()
            }
        })
        setGone()
        setBackgroundColor(getColor(R.color.je))
        // Passing null still leaves the view clickable, so taps on the overlay do not reach the
        // views beneath it.
        setOnClickListener(null)
        LandscapeMarginAdjuster.instance.adjustLeftMargin(findViewById<ImageView>(R.id.bsw))
    }

    fun hideTip() {
        show()
    }

    fun dismissTip() {
        dismiss()
    }

}
