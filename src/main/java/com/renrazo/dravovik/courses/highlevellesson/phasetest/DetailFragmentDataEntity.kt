/*
 * Holds a test's type and its objective and oral question counts and durations.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

data class DetailFragmentDataEntity(
    val testType: Int,//测试类型
    val objectiveExercisesCount: Int,//客观题题目数
    val oralExercisesCount: Int,//口语题数
    val objectiveExerciseDuration: Int,//客观题时长
    val oralExerciseDuration: Int//口语题时长
)
