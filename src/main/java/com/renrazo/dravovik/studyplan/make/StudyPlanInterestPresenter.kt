/*
 * Takes the interest step's label entity and level intros from the start extras in onCreate. The
 * page reads them through the two properties, whose setters are private, so only onCreate fills
 * them.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.PlanLevelIntroEntity
import com.renrazo.dravovik.entities.PlanStudyInterestEntity

/** The interest step's data: the labels to choose from and the levels' interest intros. */
class StudyPlanInterestPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context) {

    var getEntity: PlanStudyInterestEntity? = null
        private set
    var getIntroList: List<PlanLevelIntroEntity>? = null
        private set

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // Both stay null when the extras or a key are missing.
        getEntity = extras?.getParcelable("study_scene_data")
        getIntroList = extras?.getParcelableArrayList("study_level_info")
    }
}
