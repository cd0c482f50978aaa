/*
 * Callbacks of the teaching-material page: a retry prompt, or the loaded overview as a level data
 * entity.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLevelDataEntity

interface TeachingMaterialView : MvpView {
    fun showRetry()
    fun onDataLoaded(response: TeachingMaterialLevelDataEntity)
}
