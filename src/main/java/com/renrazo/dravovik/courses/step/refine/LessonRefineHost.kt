package com.renrazo.dravovik.courses.step.refine

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.router.g
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.model.nano.LessonRefineV3Response

/**
 * The refine (manuscript) step as its presenter, its module fragments and its module menu see it:
 * the lesson and the refine response it shows, the load result, and switching modules.
 */
interface LessonRefineHost {
    fun getLessonEntity(): LessonEntity?

    fun getLessonResponse(): LessonRefineV3Response?

    fun isStartButtonVisible(): Boolean

    fun switchModule(fromModule: Int, toModule: Int, isManual: Boolean, isClickMenu: Boolean, previousFragment: Fragment?)

    /** A module picked in the module menu. */
    fun onModuleClick(fromModule: Int, toModule: Int)

    fun onLessonLoaded(response: LessonRefineV3Response?, dialogueMode: Boolean)

    fun showLoadError()

    fun hideError()

    fun getRouteBundle(): g

    fun loadData()

    /** Back on the step: true when the step took it. */
    fun onBackPressed(): Boolean
}
