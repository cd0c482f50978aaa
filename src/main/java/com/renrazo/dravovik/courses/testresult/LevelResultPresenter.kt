package com.renrazo.dravovik.courses.testresult

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.apm.slardar.PageSpeedManager
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.RespOfLevelQuestionResult
import com.renrazo.network.NetRequestProxy
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Loads the level result page's levels and the user's level (levelResult) and hands them to the
 * page; the page's footer banner and notice come with none of it, so the page is told there are none.
 */
class LevelResultPresenter(context: Context?) : AbsMvpPresenter<LevelResultView>(context) {
    private var enterFrom: String = ""

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        enterFrom = extras?.getString("enter_from") ?: ""
    }

    /** the page is being made: its load time starts */
    fun loadData() {
        PageSpeedManager.getInstance().startPage("levelResult")
    }

    /** loads the levels again; the answer goes to the page */
    fun refreshData() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().levelResult(enterFrom), object : Callback<RespOfLevelQuestionResult> {
            override fun onResponse(call: Call<RespOfLevelQuestionResult>?, response: SsResponse<RespOfLevelQuestionResult>?) {
                val body = response?.body()
                if (!hasMvpView()) return
                if (response?.isSuccessful != true || body == null || body.errNo != 0) {
                    mvpView.showLevelResult(false, body, body?.errTips)
                    return
                }
                mvpView.showLevelResult(true, body, null)
                mvpView.showFooterBanner(null)
                mvpView.showPopUp(null)
            }

            override fun onFailure(call: Call<RespOfLevelQuestionResult>?, t: Throwable?) {
                if (hasMvpView()) mvpView.showLevelResult(false, null, t?.message)
            }
        })
    }

    fun trackEvent(event: String) {
        AppLogNewUtils.onEventV3(event, JSONObject().put("enter_from", enterFrom))
    }
}
