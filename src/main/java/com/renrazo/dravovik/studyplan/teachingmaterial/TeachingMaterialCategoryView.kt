/*
 * Callbacks of one level tab: an error view, a level's data with the tip, and a list refresh.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLevelDataEntity

interface TeachingMaterialCategoryView : MvpView {
    fun showErrorView()
    fun showLevelData(levelData: TeachingMaterialLevelDataEntity, tip: String)
    fun refreshList()
}
