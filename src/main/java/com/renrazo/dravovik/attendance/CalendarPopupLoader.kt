/*
 * Decides whether the popup shown after a clock-in appears, and fetches its day count. The
 * listener gets null at once when there is no activity, the clock-in failed, or the popup was
 * already shown today. Otherwise the loader asks clockInStatistic and answers asynchronously.
 */
package com.renrazo.dravovik.attendance

import android.app.Activity
import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CalendarPopupEntity
import com.renrazo.dravovik.model.nano.RespOfClockInStatistic
import com.renrazo.network.NetRequestProxy
import org.joda.time.LocalDate

/**
 * The calendar popup after a clock-in: once a day, after a successful clock-in, the popup with the
 * number of days clocked in (clockInStatistic). Otherwise the listener gets null.
 */
object CalendarPopupLoader {

    interface Listener {
        fun onLoaded(entity: CalendarPopupEntity?)
    }

    private const val PREFS = "calendar_popup"
    private const val KEY_SHOWN_DAY = "shown_day"

    @JvmStatic
    fun load(activity: Activity?, enterFrom: String?, isClockSuccess: Boolean, listener: Listener) {
        // Today's date as text is the once-a-day key, compared with the stored shown_day value.
        val today = LocalDate.now().toString("yyyy-MM-dd")
        val prefs = activity?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (activity == null || !isClockSuccess || prefs?.getString(KEY_SHOWN_DAY, "") == today) {
            listener.onLoaded(null)
            return
        }
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().clockInStatistic(), object : Callback<RespOfClockInStatistic> {
            override fun onResponse(call: Call<RespOfClockInStatistic>?, response: SsResponse<RespOfClockInStatistic>?) {
                val body = response?.body()
                // A failed or empty response, or a count of zero or less, gives null and leaves
                // shown_day unchanged, so a later clock-in on the same day can try again.
                if (response?.isSuccessful != true || body == null || body.errNo != 0 || body.clockInCount <= 0) {
                    listener.onLoaded(null)
                    return
                }
                // The day is marked as shown only here, when a popup is actually returned.
                prefs?.edit()?.putString(KEY_SHOWN_DAY, today)?.apply()
                val entity = CalendarPopupEntity()
                entity.count = body.clockInCount.toInt()
                listener.onLoaded(entity)
            }

            override fun onFailure(call: Call<RespOfClockInStatistic>?, t: Throwable?) {
                listener.onLoaded(null)
            }
        })
    }
}
