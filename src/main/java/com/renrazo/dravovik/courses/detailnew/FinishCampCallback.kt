/*
 * Handles the reply to a finish-camp-lesson request. When the body reports display info, its icon
 * URL, title and subtitle are copied into a DisplayInfoEntity of type 1. That entity is placed as
 * lessonIdEvent in a LessonEventBundle and posted on the message bus for subscribers. A reply
 * without display info, a null response or body, and any failure post nothing.
 */
package com.renrazo.dravovik.courses.detailnew

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.LessonEventBundle
import com.renrazo.dravovik.entities.DisplayInfoEntity
import com.renrazo.dravovik.model.nano.RespOfFinishCampLessonV2
import com.ss.android.messagebus.BusProvider

class FinishCampCallback internal constructor() : Callback<RespOfFinishCampLessonV2> {

    override fun onResponse(call: Call<RespOfFinishCampLessonV2>?, response: SsResponse<RespOfFinishCampLessonV2>?) {
        if (PatchProxy.proxy(arrayOf(call, response), this, changeQuickRedirect, false, 33747).isSupported) {
            return
        }
        if (response?.body()?.hasDisplay() == true) {
            val bundle = LessonEventBundle()
            val e = DisplayInfoEntity()
            e.type = 1
            e.iconUrl = response.body()?.iconUrl
            e.title = response.body()?.title
            e.subTitle = response.body()?.subTitle
            bundle.lessonIdEvent = e
            BusProvider.post(bundle)
        }
    }

    override fun onFailure(call: Call<RespOfFinishCampLessonV2>, t: Throwable) {
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
