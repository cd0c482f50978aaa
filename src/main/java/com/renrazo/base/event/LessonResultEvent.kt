/*
 * Carries a lesson's highest grade and its result schema string; all fields are mutable.
 */
package com.renrazo.base.event

class LessonResultEvent(var lessonId: String, var highestGrade: Int, var resultSchema: String)
