/*
 * Turns a clock-in response popup into one on-screen clock-in view and logs which kind of share
 * code came with it. The picture info is first stored through ClockInEntityMapper and turned into
 * share data. That data is wrapped with the activity and handed to whichever view is shown. At
 * most one branch runs, picked by the first non-null sub-popup in the order last, accumulated
 * study, accumulated date, only. When all of them are null, or popup itself is null, no view is
 * shown, but the share and logging steps still run.
 */
package com.renrazo.dravovik.wschannelhandler

import android.app.Activity
import com.renrazo.dravovik.attendance.clockin.AccumClockInHeader
import com.renrazo.dravovik.attendance.clockin.AccumStudyClockInView
import com.renrazo.dravovik.attendance.clockin.BasicClockInView
import com.renrazo.dravovik.attendance.clockin.ContinuousClockInView
import com.renrazo.dravovik.attendance.clockin.MottoClockInHeader
import com.renrazo.dravovik.attendance.clockin.MottoClockInView
import com.renrazo.dravovik.attendance.clockin.WeeklyClockInHeader
import com.renrazo.dravovik.attendance.clockin.share.ClockInShareInfo
import com.renrazo.dravovik.attendance.clockin.utils.ClockInShareInfoBuilder
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.dravovik.model.nano.ClockInPopup
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 用于处理打卡响应的弹窗 dispatch
 */
object ClockInPopupDispatcher {

    fun showClockInPopup(
            activity: Activity, popup: ClockInPopup?, extra: Map<String, String>? = null) {
        ClockInEntityMapper.setShareInfo(popup?.picInfo)
        val shareData = ClockInShareInfoBuilder.buildShareInfo(popup?.picInfo)
        val shareInfo = ClockInShareInfo(activity, shareData)
        logQrCodeEvent(shareData)
        val lastPopup = popup?.lastPopup
        val accStudyPopup = popup?.accStudyPopup
        val accDatePopup = popup?.accDatePopup
        val onlyPopup = popup?.onlyPopup
        when {
            lastPopup != null -> {
                val entity = ClockInEntityMapper.toLastEntity(lastPopup)
                // Entities without bonus items get the motto view; any bonus items switch to the
                // continuous view and mark the share data as having a bonus before it is shown.
                if (entity.bonusItems.isNullOrEmpty()) {
                    MottoClockInView(activity).showClockIn(entity, shareInfo, extra)
                } else {
                    shareData?.hasBonus = true
                    ContinuousClockInView(activity).showClockIn(entity, shareInfo, extra)
                }
            }
            accStudyPopup != null -> {
                val entity = ClockInEntityMapper.toAccumulateStudyEntity(accStudyPopup)
                AccumStudyClockInView(activity).showClockIn(entity, shareInfo, extra)
            }
            // Same bonus rule as the last popup: empty bonus items show the motto header,
            // otherwise the accumulated header.
            accDatePopup != null -> {
                val entity = ClockInEntityMapper.toAccumulateDateEntity(accDatePopup)
                if (entity.bonusItems.isNullOrEmpty()) {
                    MottoClockInHeader(activity).showClockIn(entity, shareInfo, extra)
                } else {
                    shareData?.hasBonus = true
                    AccumClockInHeader(activity).showClockIn(entity, shareInfo, extra)
                }
            }
            // Here the bonus case uses BasicClockInView and the no-bonus case uses the weekly
            // header.
            onlyPopup != null -> {
                val entity = ClockInEntityMapper.toOnlyEntity(onlyPopup)
                if (entity.bonusItems.isNullOrEmpty()) {
                    WeeklyClockInHeader(activity).showClockIn(entity, shareInfo, extra)
                } else {
                    shareData?.hasBonus = true
                    BasicClockInView(activity).showClockIn(entity, shareInfo, extra)
                }
            }
        }
    }

    /**
     * Logs qr_code_get only when the share data carries a share record id; ids below 1000000 are
     * tagged special_code, so 999999 gives special_code and 1000000 gives normal_code.
     */
    fun logQrCodeEvent(shareData: ClockInShareData?) {
        val recordId = shareData?.shareDetail?.shareRecordId ?: return
        val jsonObject = JSONObject()
        try {
            if (recordId < 1000000L) {
                jsonObject.put("content", "special_code")
            } else {
                jsonObject.put("content", "normal_code")
            }
        } catch (e: JSONException) {
        }
        AppLogNewUtils.onEventV3("qr_code_get", jsonObject)
    }
}
