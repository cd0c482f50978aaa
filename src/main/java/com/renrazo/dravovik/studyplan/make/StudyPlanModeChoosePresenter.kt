/*
 * Holds the mode step's inputs, read once from the launch extras in onCreate. The page reads them
 * back through the three getters, which return null before onCreate runs or when the extras lack a
 * key.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.PlanLevelIntroEntity
import com.renrazo.dravovik.entities.PlanStudyModeEntity

/** The mode step's data: the study modes, the levels' mode intros and the confirm text. */
class StudyPlanModeChoosePresenter(context: Context?) : AbsMvpPresenter<MvpView>(context) {

    private var modes: List<PlanStudyModeEntity>? = null
    private var levelIntros: List<PlanLevelIntroEntity>? = null
    private var confirmText: String? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // A null extras Bundle leaves all three fields null, so callers must handle null lists and
        // null text.
        modes = extras?.getParcelableArrayList("study_mode_data")
        levelIntros = extras?.getParcelableArrayList("study_level_info")
        confirmText = extras?.getString("study_mode_btn")
    }

    fun getConfirmText(): String? = confirmText

    fun getModeList(): List<PlanStudyModeEntity>? = modes

    fun getLevelIntroList(): List<PlanLevelIntroEntity>? = levelIntros
}
