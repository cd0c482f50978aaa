/*
 * Asks the server for the camp promotion tips and hands the outcome to the attached view, but only
 * when that view is a CampGuideView. Both callbacks end in onPromoteTipsLoaded: with the response
 * data on success and with null otherwise. The view therefore has one entry point for every
 * outcome.
 */
package com.renrazo.dravovik.splash

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.guide.CampGuideView
import com.renrazo.dravovik.model.nano.RespOfPromoteTips
import com.renrazo.network.NetRequestProxy

/** The presenter of the guide pages: loads the camp promotion tips (promoteTips) for a CampGuideView. */
class CampGuidePresenter(context: Context?) : AbsMvpPresenter<MvpView>(context) {

    fun requestPromoteTips() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().promoteTips(TIPS_TYPE_CAMP, 0), object : Callback<RespOfPromoteTips> {
            override fun onResponse(call: Call<RespOfPromoteTips>?, response: SsResponse<RespOfPromoteTips>?) {
                val body = response?.body()
                // Success needs all three: an HTTP success, a parsed body and errNo 0. An HTTP 200
                // carrying errNo 1, for example, reaches the view as null.
                val success = response?.isSuccessful == true && body != null && body.errNo == 0
                (mvpView as? CampGuideView)?.onPromoteTipsLoaded(if (success) body?.data else null)
            }

            override fun onFailure(call: Call<RespOfPromoteTips>?, t: Throwable?) {
                (mvpView as? CampGuideView)?.onPromoteTipsLoaded(null)
            }
        })
    }

    companion object {
        /** The tips of the camp guide (guessed: the request's only caller). */
        const val TIPS_TYPE_CAMP = 1
    }
}
