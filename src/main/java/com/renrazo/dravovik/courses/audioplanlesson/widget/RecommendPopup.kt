/*
 * Builds an alert dialog on the given activity with a close button. When bottomPopup reports
 * remainBottom, it also adds an unlock button that requests the next plan. Any response posts
 * UnlockNextPlanEvent on the bus, and a failure shows the whole dialog again on the UI thread.
 * bottomPopup is read each time show() runs, so it must be set before then.
 */
package com.renrazo.dravovik.courses.audioplanlesson.widget

import android.app.Activity
import android.app.AlertDialog
import com.renrazo.base.event.UnlockNextPlanEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.AudioBottomPopup
import com.renrazo.dravovik.model.nano.ReqOfUnlockNextPlan
import com.renrazo.dravovik.model.nano.RespOfUnlockNextPlan
import com.renrazo.network.NetRequestProxy
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.ss.android.messagebus.BusProvider

/**
 * Shown when every lesson of the audio plan is finished. While the page's bottom popup says a next
 * plan remains, it offers to unlock it.
 */
class RecommendPopup(private val activity: Activity) {
    var bottomPopup: AudioBottomPopup? = null

    fun show() {
        // Nothing is shown once the activity is finishing, which also ends the retry loop started
        // by onFailure.
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setMessage(R.string.audio_plan_all_finished)
            .setNegativeButton(R.string.audio_plan_close, null)
        // Only an explicit true adds the unlock button; a null bottomPopup or a null remainBottom
        // leaves just the close button.
        if (bottomPopup?.remainBottom == true) {
            builder.setPositiveButton(R.string.audio_plan_unlock_action) { _, _ ->
                NetRequestProxy.enqueue(ApiFactory.getEzClientApi().unlockNextPlan(ReqOfUnlockNextPlan()), object : Callback<RespOfUnlockNextPlan> {
                    override fun onResponse(call: Call<RespOfUnlockNextPlan>?, response: SsResponse<RespOfUnlockNextPlan>?) {
                        BusProvider.post(UnlockNextPlanEvent())
                    }

                    override fun onFailure(call: Call<RespOfUnlockNextPlan>?, t: Throwable?) {
                        activity.runOnUiThread { show() }
                    }
                })
            }
        }
        builder.show()
    }
}
