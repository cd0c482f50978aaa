/*
 * Holds one exercise entry's text and answer status, plus a mutable border flag.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

data class ReportExerciseIndexEntity(val contentText: String, val answerStatus: Int, var hasBorder: Boolean = false)
