/*
 * loadPlanSetting shows loading and fetches planSettingV2, then hands the response's data to the
 * view or asks for a retry. updatePlanSetting builds a makePlanCommit request and calls
 * loadPlanSetting again only when the commit succeeds. With a view attached, every path after
 * showLoading ends in showPlanSetting, showRetry or showError.
 */
package com.renrazo.dravovik.studyplan.setting

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.ReqOfMakePlanCommit
import com.renrazo.dravovik.model.nano.RespOfLearnPlanSettingV2
import com.renrazo.dravovik.model.nano.RespOfMakePlanCommit
import com.renrazo.network.NetRequestProxy

/**
 * Loads the plan's settings (planSettingV2) and commits a changed setting (makePlanCommit), then
 * loads the settings again so the page shows what the server kept.
 */
class StudyPlanSettingPresenter(context: Context?) : AbsMvpPresenter<StudyPlanSettingView>(context) {

    fun loadPlanSetting() {
        mvpView?.showLoading()
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().planSettingV2(), object : Callback<RespOfLearnPlanSettingV2> {
            override fun onResponse(call: Call<RespOfLearnPlanSettingV2>?, response: SsResponse<RespOfLearnPlanSettingV2>?) {
                val body = response?.body()
                // An HTTP failure, an empty body or a non-zero errNo each end in showRetry. The
                // data itself may still be null and is passed on as it is.
                if (response?.isSuccessful != true || body == null || body.errNo != 0) {
                    mvpView?.showRetry()
                    return
                }
                mvpView?.showPlanSetting(body.data)
            }

            override fun onFailure(call: Call<RespOfLearnPlanSettingV2>?, t: Throwable?) {
                mvpView?.showRetry()
            }
        })
    }

    fun updatePlanSetting(lessonNum: Int?, categoryIds: Array<String>, topicIds: Array<String>) {
        val req = ReqOfMakePlanCommit()
        // A null lessonNum skips the setter, so this code leaves the request's lesson count as the
        // new request has it.
        lessonNum?.let { req.setLessonNum(it) }
        req.categoryIds = categoryIds
        req.labelIds = topicIds
        mvpView?.showLoading()
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().makePlanCommit(req), object : Callback<RespOfMakePlanCommit> {
            override fun onResponse(call: Call<RespOfMakePlanCommit>?, response: SsResponse<RespOfMakePlanCommit>?) {
                // A null body yields a null errNo, which fails the check and ends in showError,
                // the same as a transport failure.
                if (response?.isSuccessful == true && response.body()?.errNo == 0) {
                    loadPlanSetting()
                } else {
                    mvpView?.showError()
                }
            }

            override fun onFailure(call: Call<RespOfMakePlanCommit>?, t: Throwable?) {
                mvpView?.showError()
            }
        })
    }
}
