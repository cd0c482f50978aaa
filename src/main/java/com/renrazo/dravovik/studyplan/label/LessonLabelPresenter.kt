/*
 * Drives the label choice page: loadData fetches the options and submit sends the choice, with
 * each result going to the attached LessonLabelView. Loading has three view outcomes: no network
 * before any request, a load error for any failed or empty reply, or the lesson info. A submit
 * that fails in any way hides the animation and shows a toast.
 */
package com.renrazo.dravovik.studyplan.label

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.toast.ToastUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfMakePlanCommit
import com.renrazo.dravovik.model.nano.RespOfLessonLabelInfo
import com.renrazo.dravovik.model.nano.RespOfMakePlanCommit
import com.renrazo.network.NetRequestProxy

/**
 * Loads the labels and lesson counts to choose from (lessonLabelInfo) and commits the choice
 * (makePlanCommit).
 */
class LessonLabelPresenter(context: Context?) : AbsMvpPresenter<LessonLabelView>(context) {

    fun loadData() {
        // Without a network no request is made, and showLoading is never called.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mvpView?.showNetworkError()
            return
        }
        mvpView?.showLoading()
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().lessonLabelInfo(), object : Callback<RespOfLessonLabelInfo> {
            override fun onResponse(call: Call<RespOfLessonLabelInfo>?, response: SsResponse<RespOfLessonLabelInfo>?) {
                val body = response?.body()
                // A reply whose data is null counts as a load error, so showLessonInfo only ever
                // receives data that is present.
                if (response?.isSuccessful != true || body == null || body.errNo != 0 || body.data == null) {
                    mvpView?.showLoadError()
                    return
                }
                mvpView?.showLessonInfo(body.data)
            }

            override fun onFailure(call: Call<RespOfLessonLabelInfo>?, t: Throwable?) {
                mvpView?.showLoadError()
            }
        })
    }

    fun submit(lessonCount: Int?, labelIds: Array<String>) {
        val req = ReqOfMakePlanCommit()
        // A null count leaves setLessonNum uncalled instead of sending a number.
        lessonCount?.let { req.setLessonNum(it) }
        req.labelIds = labelIds
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().makePlanCommit(req), object : Callback<RespOfMakePlanCommit> {
            override fun onResponse(call: Call<RespOfMakePlanCommit>?, response: SsResponse<RespOfMakePlanCommit>?) {
                // Only an HTTP success with errNo 0 counts; any other reply and a network failure
                // both go to onSubmitFailed.
                if (response?.isSuccessful == true && response.body()?.errNo == 0) {
                    mvpView?.onSubmitSuccess()
                } else {
                    onSubmitFailed()
                }
            }

            override fun onFailure(call: Call<RespOfMakePlanCommit>?, t: Throwable?) {
                onSubmitFailed()
            }
        })
    }

    private fun onSubmitFailed() {
        mvpView?.hideLottie()
        ToastUtils.show(context, R.string.feedback_submit_error)
    }
}
