package com.renrazo.dravovik.courses.dynamic

/**
 * lesson_finish_record of LessonDynamicDatabase. Nothing reads or writes it yet.
 */
interface LessonFinishDao
