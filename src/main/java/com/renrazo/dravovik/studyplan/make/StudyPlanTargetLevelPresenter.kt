/*
 * Reads the user's level and the aim from the launch extras in onCreate. The getters then give the
 * picker its current level, its bounds, the level names and the descriptions, with fallbacks when
 * no aim was passed.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.PlanStudyAimEntity

/** The target-level step's data: the user's level and the aim (text, level range, names, descriptions). */
class StudyPlanTargetLevelPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context) {

    private var userLevel = 0
    private var aim: PlanStudyAimEntity? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // A missing extras Bundle or a missing key gives level 0.
        userLevel = extras?.getInt("study_user_level") ?: 0
        aim = extras?.getParcelable("study_target")
    }

    fun currentLevel(): Int = userLevel

    fun aimItem(): PlanStudyAimEntity? = aim

    /**
     * Falls back to the range 1..6 when there is no aim or the aim gives no bound.
     */
    fun minLevel(): Int = aim?.minLevel ?: 1

    fun maxLevel(): Int = aim?.maxLevel ?: 6

    fun levelNames(): List<String> = aim?.levelNames ?: emptyList()

    fun levelDescriptions(): List<String> = aim?.levelDescriptions ?: emptyList()
}
