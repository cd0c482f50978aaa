/*
 * Fetches the user's study reminders and saves changed reminder settings through the client API,
 * handing each outcome to the StudyRemindView. It also formats picker times and logs the
 * basic-mode dialog events. Both requests are enqueued, so their results arrive later through
 * callbacks, and a result is dropped when mvpView is null.
 */
package com.renrazo.dravovik.mine.studyremind

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.ReqOfUpdateStudyReminder
import com.renrazo.dravovik.model.nano.RespOfMyStudyReminder
import com.renrazo.dravovik.model.nano.RespOfUpdateStudyReminder
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Loads and saves the user's study reminders (myStudyReminder, updateStudyReminder). */
class StudyRemindPresenter(context: Context?) : AbsMvpPresenter<StudyRemindView>(context) {

    fun queryStudyReminder() {
        ApiFactory.getEzClientApi().myStudyReminder().enqueue(object : Callback<RespOfMyStudyReminder> {
            override fun onResponse(call: Call<RespOfMyStudyReminder>?, response: SsResponse<RespOfMyStudyReminder>?) {
                // A missing response, body or data all count as a failed load, so onReminderLoaded
                // reports success only together with non-null data.
                val data = response?.body()?.data
                mvpView?.onReminderLoaded(data != null, data)
            }

            override fun onFailure(call: Call<RespOfMyStudyReminder>?, t: Throwable?) {
                mvpView?.onReminderLoaded(false, null)
            }
        })
    }

    fun updateStudyReminder(request: ReqOfUpdateStudyReminder) {
        ApiFactory.getEzClientApi().updateStudyReminder(request).enqueue(object : Callback<RespOfUpdateStudyReminder> {
            override fun onResponse(call: Call<RespOfUpdateStudyReminder>?, response: SsResponse<RespOfUpdateStudyReminder>?) {
                // Success here means only that a body came back; its contents are not inspected.
                mvpView?.onSaveResult(response?.body() != null)
            }

            override fun onFailure(call: Call<RespOfUpdateStudyReminder>?, t: Throwable?) {
                // A failed request reports the save as not done.
                mvpView?.onSaveResult(false)
            }
        })
    }

    /** A picker's time as the page shows it: "H:MM". */
    fun formatTime(hour: Int, minute: Int): String = hour.toString() + ":" + (if (minute < 10) "0$minute" else minute.toString())

    /** The basic-mode dialog was answered ("cancel" or "go_basic"). */
    fun reportBasicModeAction(action: String) {
        // The action string is passed through unchecked as the event's action property.
        AppLogNewUtils.onEventV3("basic_mode_popup_click", JSONObject().put("action", action))
    }

    fun onBasicModeDialogShown() {
        AppLogNewUtils.onEventV3("basic_mode_popup_show", JSONObject())
    }
}
