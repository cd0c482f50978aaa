/*
 * Shows and hides a full-size loading view in response to video events. Event 100 schedules a show
 * 600 ms later on a main-looper handler. Event 111 or any hiding event cancels that pending show,
 * and 107 shows the view at once. The view is built lazily on first use, so attaching it and
 * handling events share one instance.
 */
package com.renrazo.dravovik.videoshop.layer.loading

import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.ss.android.videoshop.d.i
import com.ss.android.videoshop.e.a.b_2
import kotlin.Lazy

class LoadingLayerController : b_2() {
    private val loadingView: Lazy<OLLoadingView> = unsafeLazy {
        OLLoadingView(u())
    }
    private val handler: WeakHandler = WeakHandler(Looper.getMainLooper(), this)
    private val eventCodes: ArrayList<Int> = LoadingEventCodes()

    /**
     * Returns nothing if either argument is null; otherwise one entry pairing the loading view
     * with match-parent params so it covers the layer.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        return if (context == null || inflater == null) {
            emptyList<Pair<View, RelativeLayout.LayoutParams>>()
        } else {
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            listOf<Pair<View, RelativeLayout.LayoutParams>>(Pair(getLoadingView(), layoutParams))
        }
    }

    override fun b(): Int {
        return LayerTypes.getLoadingLayerType()
    }

    override fun c(): ArrayList<Int> {
        return eventCodes
    }

    override fun a(event: i?): Boolean {
        when(event?.a()) {
            107 -> setLoadingVisible(true)
            // Cancelling first stops a show scheduled by event 100 from firing after the hide; for
            // example, 100 then 109 within 600 ms leaves the view hidden.
            116, 109, 101, 113, 104 -> {
                handler?.removeMessages(MSG_WHAT_SHOW_LOADING)
                setLoadingVisible(false)
            }
            // show the loading view only if the delayed message is not cancelled in time
            100 -> handler?.sendEmptyMessageDelayed(MSG_WHAT_SHOW_LOADING, DURATION_SHOW_LOADING)
            111 -> handler?.removeMessages(MSG_WHAT_SHOW_LOADING)
        }
        // Every code, including unmatched ones such as 300, still reaches the base class, whose
        // result is returned.
        return super.a(event)
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (!visible) {
            getLoadingView().hide()
            return
        }
        getLoadingView().showLoading()
    }

    /**
     * Runs on the main looper once the 600 ms delay from event 100 expires without being
     * cancelled.
     */
    override fun handleMsg(msg: Message) {
        if (msg.what == MSG_WHAT_SHOW_LOADING) {
            setLoadingVisible(true)
        }
    }

    private fun getLoadingView(): OLLoadingView {
        return loadingView.value
    }

    companion object {
        private const val MSG_WHAT_SHOW_LOADING = 2001
        private const val DURATION_SHOW_LOADING = 600L
    }
}
