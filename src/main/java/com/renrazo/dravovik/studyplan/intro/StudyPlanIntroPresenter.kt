/*
 * Fetches the plan intro, shows its video and button text through the view, and keeps the button's
 * link for a later tap. The link is stored only in the success path, so goToStudyPlan does nothing
 * until loadData has succeeded.
 */
package com.renrazo.dravovik.studyplan.intro

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.SchemaHandler
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.model.nano.RespOfCommonPlanIntro
import com.renrazo.network.NetRequestProxy

/**
 * Loads the study plan introduction (planIntro) and opens the link of its button.
 */
class StudyPlanIntroPresenter(context: Context?) : AbsMvpPresenter<StudyPlanIntroView>(context) {

    private var schema: String? = null

    fun loadData() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().planIntro(), object : Callback<RespOfCommonPlanIntro> {
            override fun onResponse(call: Call<RespOfCommonPlanIntro>?, response: SsResponse<RespOfCommonPlanIntro>?) {
                val body = response?.body()
                // A failed HTTP response, a missing body or a non-zero errNo reports
                // showError(null); only a network failure passes its Throwable.
                if (response?.isSuccessful != true || body == null || body.errNo != 0) {
                    mvpView?.showError(null)
                    return
                }
                schema = body.data?.schema
                // An empty button text is passed on as null.
                mvpView?.showAudioIntro(Converter.toAudioStructEntity(body.data?.video),
                    body.data?.buttonText?.takeIf { it.isNotEmpty() })
            }

            override fun onFailure(call: Call<RespOfCommonPlanIntro>?, t: Throwable?) {
                mvpView?.showError(t)
            }
        })
    }

    /** Opens the page the intro leads to. */
    fun goToStudyPlan() {
        val link = schema
        if (!link.isNullOrEmpty()) {
            SchemaHandler.openSchema(context, link)
        }
    }
}
