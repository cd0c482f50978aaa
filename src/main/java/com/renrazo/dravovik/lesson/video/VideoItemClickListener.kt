/*
 * Handles a click on an item in a video module. A click on the lesson that is already current does
 * nothing. Otherwise it stores the clicked position as mSeekTo, calls i() on the media view and
 * sets mFromPlayAnother. When hosted by LessonDetailActivity, it switches to the lesson named by
 * the schema's lesson_id parameter and reloads the lesson data.
 */
package com.renrazo.dravovik.lesson.video

import android.text.TextUtils
import android.view.View
import com.renrazo.base.utility.CoursePlaySpeedUtils
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.lesson.LessonDetailActivity

/**
 * 视频类型Module，点击Item的回调
 */
class VideoItemClickListener constructor(private val item: LessonInfo, private val position: Int,
                                         private val fragment: LessonVideoDetailFragment,
                                         private val list: List<LessonInfo>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // TextUtils.equals returns true when both ids are null, so two null ids also end the click
        // here.
        if (TextUtils.equals(item.id, fragment.mLessonData?.currentId)) return
        fragment.mSeekTo = position
        fragment.mMediaView?.i()
        fragment.mFromPlayAnother = true
        // The fragment fields above are set even when the host is another activity, but only
        // LessonDetailActivity switches and reloads.
        if (fragment.activity is LessonDetailActivity) {
            (fragment.activity as LessonDetailActivity).switchLesson(CoursePlaySpeedUtils
                    .getParameter(item.schema, "lesson_id"), CoursePlaySpeedUtils.getParameters(item.schema), item.schema)
            fragment.mLessonData?.reload()
        }
    }
}
