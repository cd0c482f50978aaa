/*
 * Receives the presenter's plan response; `success` is false when the request failed.
 */
package com.renrazo.dravovik.studyplan

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.RespOfPlans

interface StudyPlanView : MvpView {
    fun showPlans(plans: RespOfPlans?, success: Boolean)
}
