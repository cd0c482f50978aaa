/*
 * Presents the plan-choosing screen. On creation it logs an enter_page event built from the
 * extras. requestPlans fetches plans of the given type and passes the result to the attached view
 * through one reused callback. Failures reach the view as a null body flagged false, and responses
 * pass their body flagged true.
 */
package com.renrazo.dravovik.studyplan

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.arch.Analytics
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.defense
import com.renrazo.dravovik.model.nano.RespOfPlans
import com.renrazo.network.NetRequestProxy
import com.ss.android.common.lib.AppLogNewUtils

class StudyPlanPresenter(context: Context) : AbsMvpPresenter<StudyPlanView>(context) {

    /**
     * A single callback instance serves every request made by this presenter.
     */
    private val planCallback = PlansCallback(this)

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        parseExtras(extras)
    }

    private fun parseExtras(bundle: Bundle?) {
        // A missing bundle, a missing gd_ext_json key or unparseable JSON each skip the analytics
        // event entirely.
        bundle ?: return
        val gd_ext_json = bundle.getString("gd_ext_json") ?: return
        val json = Analytics.parseJson(gd_ext_json) ?: return
        defense {
            json.put("page_name", "plan_choose")
        }
        // The logged event carries the extras' own fields plus page_name set to plan_choose.
        AppLogNewUtils.onEventV3("enter_page", json)
    }

    private class PlansCallback(private val presenter: StudyPlanPresenter) : Callback<RespOfPlans> {


        override fun onFailure(call: Call<RespOfPlans>?, t: Throwable) {
            // The throwable is discarded, so the view only learns that the request failed.
            getView(presenter)?.showPlans(null, false)
        }

        override fun onResponse(call: Call<RespOfPlans>?, response: SsResponse<RespOfPlans>?) {
            // A response whose body is null is still reported with the success flag true.
            getView(presenter)?.showPlans(response?.body(), true)
        }
    }

    fun requestPlans(planType: String) {
        val call = ApiFactory.getEzClientApi().plans(planType)

        NetRequestProxy.INSTANCE.enqueue(call, planCallback)

    }

    companion object {
        /**
         * The view is looked up when the callback fires, and callers use a safe call on it, so a
         * result that arrives while no view is attached is dropped.
         */
        private fun getView(presenter: StudyPlanPresenter): StudyPlanView? {
            return presenter.getMvpView()
        }
    }


}
