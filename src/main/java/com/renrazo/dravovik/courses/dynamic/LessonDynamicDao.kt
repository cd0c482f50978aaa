/*
 * Reads one lesson state row by lesson, user and VIP flag, and batch-writes rows.
 */
package com.renrazo.dravovik.courses.dynamic

interface LessonDynamicDao {
    fun query(lessonId: String, userId: String, isVip: Boolean): LessonDynamicEntity?

    fun insert(entities: List<LessonDynamicEntity>)
}
