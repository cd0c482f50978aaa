/*
 * Callbacks of the clock-in page. Each reports success, the response only when it succeeded, and
 * the backend's error tips; the statistic callback also carries the presenter's flag.
 */
package com.renrazo.dravovik.attendance

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.RespOfClockInRecord
import com.renrazo.dravovik.model.nano.RespOfClockInStatistic

/** The clock-in calendar page as AttendancePresenter drives it. */
interface AttendanceDetailView : MvpView {
    fun onClockInRecordLoaded(success: Boolean, clockInRecords: RespOfClockInRecord?, errorMsg: String?)
    fun onStatisticLoaded(success: Boolean, clockInStatistic: RespOfClockInStatistic?, errorMsg: String?, isDayStarted: Boolean)
}
