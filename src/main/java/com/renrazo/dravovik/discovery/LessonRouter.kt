package com.renrazo.dravovik.discovery

import android.content.Context
import com.renrazo.base.utility.FpsTracker
import com.renrazo.base.utility.IntentRouter
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.entities.LessonItem

/**
 * Opens a lesson of a lesson series: a locked lesson sends the user to purchase (as the other
 * lesson lists do), else its page opens, with where it was opened from when given.
 */
class LessonRouter private constructor() {

    @JvmOverloads
    fun openLesson(context: Context?, lessons: List<LessonItem>?, lesson: LessonItem?, enterFrom: String? = null) {
        context ?: return
        lesson ?: return
        if (!CoursePackageNavigator.checkLessonAccess(context, lesson.lesson?.privilegeStatus ?: 0, FpsTracker.parseSchema(lesson.schema))) return
        val intent = IntentRouter.buildIntent(context, lesson.schema) ?: return
        if (enterFrom != null) intent.putExtra("enter_from", enterFrom)
        context.startActivity(intent)
    }

    companion object {
        @JvmStatic
        val instance = LessonRouter()
    }
}
