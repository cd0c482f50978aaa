/*
 * Groups optional lesson-related entities into one mutable holder. Every field starts null, so
 * each reader must null-check the fields it uses. learnTimeRecord refers to its type by a fully
 * qualified name from the cache package.
 */
package com.renrazo.base.event

import com.renrazo.dravovik.entities.CourseEntity
import com.renrazo.dravovik.entities.FlagsEntity
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.entities.LessonIdEntity
import com.renrazo.dravovik.entities.LessonResultEntity

class LessonEventBundle {
    var lesson: LessonEntity? = null
    var course: CourseEntity? = null
    var lessonIdEvent: LessonIdEntity? = null
    var lessonResultEvent: LessonResultEntity? = null
    var flagsFactory: FlagsEntity? = null
    var lessonRecord: LessonProgressRecord? = null
    var learnTimeRecord: com.renrazo.base.cache.LearnTimeEntity? = null
}
