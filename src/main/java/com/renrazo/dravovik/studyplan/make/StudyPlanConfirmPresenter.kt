/*
 * Reads the confirm step's texts, level and modify flag from the start extras once, in onCreate.
 * The page gets them through plain getters, and nothing else changes them.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView

/** The confirm step's data: the aim text, the button texts, the level and whether the plan is modified. */
class StudyPlanConfirmPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context) {

    private var title: String? = null
    private var confirmText: String? = null
    private var modifyText: String? = null
    private var level = 0
    private var modifyMode = false

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        title = extras?.getString("study_confirm_aim_text")
        confirmText = extras?.getString("study_confirm_submit_text")
        modifyText = extras?.getString("study_confirm_modify_text")
        // With no extras the level is 0, the mode is false and the three texts stay null; getInt
        // also yields 0 for a missing key.
        level = extras?.getInt("study_user_level") ?: 0
        modifyMode = extras?.getBoolean("study_is_modify") ?: false
    }

    fun getTitle(): String? = title

    fun getConfirmText(): String? = confirmText

    fun getModifyText(): String? = modifyText

    fun getLevel(): Int = level

    fun isModifyMode(): Boolean = modifyMode
}
