/*
 * Holds a mutable list of reach-target messages; each default construction creates its own new
 * empty ArrayList.
 */
package com.renrazo.base.event

import com.renrazo.dravovik.model.nano.LessonStudyReachTargetMsg

class ReachTargetListEvent(val lessonStudyReachTargetMsg: MutableList<LessonStudyReachTargetMsg> = arrayListOf())
