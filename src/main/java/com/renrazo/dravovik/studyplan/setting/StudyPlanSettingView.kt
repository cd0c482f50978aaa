/*
 * Callbacks the plan-setting page implements: loading, the loaded setting (maybe null), commit
 * error, retry and closing the page.
 */
package com.renrazo.dravovik.studyplan.setting

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.LearnPlanSettingV2Response

interface StudyPlanSettingView : MvpView {
    fun showLoading()
    fun showPlanSetting(planSetting: LearnPlanSettingV2Response?)
    fun showError()
    fun closePage()
    fun showRetry()
}
