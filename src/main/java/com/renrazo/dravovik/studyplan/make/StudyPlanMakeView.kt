/*
 * Callbacks a study-plan making page gets: loading shown and hidden, the loaded setting (maybe
 * null), load failure, retry and plan updated.
 */
package com.renrazo.dravovik.studyplan.make

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.LearnPlanSettingV3Entity

interface StudyPlanMakeView : MvpView {
    fun showLoading()
    fun onSettingLoaded(setting: LearnPlanSettingV3Entity?)
    fun showLoadFailed()
    fun showRetry()
    fun setPlanUpdated()
    fun hideLoading()
}
