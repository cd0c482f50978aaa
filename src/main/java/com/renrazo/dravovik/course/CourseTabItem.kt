/*
 * Carries one row of the course tab list for a multi-type list adapter. getItemType returns the
 * constructor's type so the adapter can pick a layout. The nullable module fields hold whatever
 * payload that row type uses, and all of them default to null.
 */
package com.renrazo.dravovik.course

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renrazo.dravovik.model.nano.AudioVIPGuideModule
import com.renrazo.dravovik.model.nano.HotLessonsModule
import com.renrazo.dravovik.model.nano.LessonGuideModule
import com.renrazo.dravovik.model.nano.LessonRecommendModule
import com.renrazo.dravovik.model.nano.MultiLayoutModule

class CourseTabItem(
    @JvmField val type: Int,

    @JvmField val recommendCourseModule: LessonRecommendModule? = null,

    @JvmField val audioCourseModule: LessonGuideModule? = null,

    @JvmField val masterCourseModule: LessonGuideModule? = null,

    @JvmField val specialCourseModule: MultiLayoutModule? = null,

    @JvmField val hotCourseModule: HotLessonsModule? = null,

    @JvmField val audioVipGuideModule: AudioVIPGuideModule? = null
) : MultiItemEntity {
    override fun getItemType(): Int = type
}
