/*
 * Playback layer that, on a connected non-Wi-Fi network, intercepts codes 501, 103, 104 and 500,
 * sends an a_2 built with 208, and brings up the tip view. Choosing continue in the tip sets
 * dismissed, so later intercepted codes pass to super until code 101 clears it.
 */
package com.renrazo.dravovik.videoshop.layer.traffictip

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer
import com.ss.android.videoshop.a.a_2
import com.ss.android.videoshop.a.d
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.d.i
import com.ss.android.videoshop.e.a.b_2

class TrafficTipLayer @JvmOverloads constructor(private val layerCallback: PlaybackLayer? = null): b_2(), TrafficTipCallbacks.ContinueListener {

    private val tipView by unsafeLazy { OLTrafficTipView(u()) }

    private val videoContext by unsafeLazy { VideoContext.a(u()) }

    /**
     * Once true, isNoNetworkTipNeeded returns false, and only code 101 sets it back to false.
     */
    private var dismissed = false

    /**
     * Links the tip view to this layer and to layerCallback here, so its buttons reach them;
     * returns one full-screen pair, or an empty list if context or inflater is null.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        if (context != null && inflater != null) {
            val params = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            tipView.callback = this
            tipView.layerCallback = layerCallback
            return listOf(Pair(tipView, params))
        }
        return emptyList()
    }

    override fun b(): Int {
        return LayerTypes.instance.getTrafficTipLayerType()
    }

    // Event codes this layer subscribes to
    private val hiddenCodes = object : ArrayList<Int>() {
        init {
            add(104)
            add(500)
            add(103)
            add(501)
            add(101)
        }
    }

    override fun c(): ArrayList<Int> {
        return hiddenCodes
    }

    override fun a(event: i?): Boolean {
        val code = event?.a()
        // These events are intercepted while the tip has to be shown
        if (code != null &&
                (code == 501 || code == 103 || code == 104 || code == 500)) {
            // For example, code 104 on mobile data with dismissed false returns true and the event
            // goes no further, while on Wi-Fi it returns false without calling super.
            return tryShowNoNetworkTip()
        } else if (code != null && code == 101) {
            dismissed = false
        }
        return super.a(event)
    }

    private fun tryShowNoNetworkTip(): Boolean {
        var handled = false
        if (isNoNetworkTipNeeded()) {
            a(a_2(208) as d)
            hideTipView()
            handled = true
        }
        return handled
    }

    // True on a connected non-Wi-Fi network unless the user already chose to continue
    private fun isNoNetworkTipNeeded(): Boolean {
        return NetworkUtils.isNetworkAvailable(appContext) && !NetworkUtils.isWifi(appContext) && !dismissed
    }

    private fun hideTipView() {
        tipView.hideTip()
    }

    /**
     * Sets dismissed before sending the a_2 built with 207, so codes that arrive afterwards no
     * longer bring the tip back.
     */
    override fun onContinue() {
        dismissed = true
        videoContext.i(false)
        a(a_2(207) as d)
    }

}
