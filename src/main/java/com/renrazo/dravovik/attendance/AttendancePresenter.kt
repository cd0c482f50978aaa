/*
 * Fetches clock-in records and clock-in totals from the backend and reports each result to the
 * attached view, if there is one. Both requests follow the same rule: success means an HTTP
 * success, a non-null body and errNo 0, and only then is the body passed on. A network failure
 * reports false with no body and no tips.
 */
package com.renrazo.dravovik.attendance

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.RespOfClockInRecord
import com.renrazo.dravovik.model.nano.RespOfClockInStatistic
import com.renrazo.network.NetRequestProxy

/**
 * Loads the clock-in records of a date range (clockInRecord) and the clock-in totals
 * (clockInStatistic) for the calendar page. loadData(true) is a refresh of the page's mission
 * content only: the view is told so through isDayStarted and keeps its totals and popups.
 */
class AttendancePresenter(context: Context?) : AbsMvpPresenter<AttendanceDetailView>(context) {

    fun loadClockInData(startDate: String, endDate: String) {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().clockInRecord(startDate, endDate), object : Callback<RespOfClockInRecord> {
            override fun onResponse(call: Call<RespOfClockInRecord>?, response: SsResponse<RespOfClockInRecord>?) {
                val body = response?.body()
                // The body's errTips reach the view whenever there is a body, on success as well
                // as on a non-zero errNo; with no body they are null.
                val success = response?.isSuccessful == true && body != null && body.errNo == 0
                mvpView?.onClockInRecordLoaded(success, if (success) body else null, body?.errTips)
            }

            override fun onFailure(call: Call<RespOfClockInRecord>?, t: Throwable?) {
                mvpView?.onClockInRecordLoaded(false, null, null)
            }
        })
    }

    @JvmOverloads
    fun loadData(refreshOnly: Boolean = false) {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().clockInStatistic(), object : Callback<RespOfClockInStatistic> {
            override fun onResponse(call: Call<RespOfClockInStatistic>?, response: SsResponse<RespOfClockInStatistic>?) {
                val body = response?.body()
                val success = response?.isSuccessful == true && body != null && body.errNo == 0
                // The caller's refreshOnly flag is handed on as the view's isDayStarted argument,
                // on success and on failure alike.
                mvpView?.onStatisticLoaded(success, if (success) body else null, body?.errTips, refreshOnly)
            }

            override fun onFailure(call: Call<RespOfClockInStatistic>?, t: Throwable?) {
                mvpView?.onStatisticLoaded(false, null, null, refreshOnly)
            }
        })
    }
}
