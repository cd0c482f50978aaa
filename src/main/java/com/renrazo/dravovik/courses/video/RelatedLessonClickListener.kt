package com.renrazo.dravovik.courses.video

import android.text.TextUtils
import android.view.View
import com.renrazo.dravovik.courses.LessonDetailActivity
import com.renrazo.dravovik.entities.LessonInfo

/**
 * A tap on a related lesson under a lesson video: the page switches to that lesson (the one shown
 * already does nothing); its row is the selected one when the titles are coloured again.
 */
class RelatedLessonClickListener(
        private val lessonInfo: LessonInfo,
        private val position: Int,
        private val fragment: LessonVideoFragment,
        private val lessons: List<LessonInfo>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lessonId = lessonInfo.lessonId ?: lessonInfo.lesson?.lessonId
        if (TextUtils.equals(lessonId, fragment.c()?.getLessonId())) return
        fragment.selectedIndex = position
        fragment.mediaView?.i()
        (fragment.activity as? LessonDetailActivity)?.updateLessonParams(lessonId, lessonInfo.logExtra, lessonInfo.schema)
    }
}
