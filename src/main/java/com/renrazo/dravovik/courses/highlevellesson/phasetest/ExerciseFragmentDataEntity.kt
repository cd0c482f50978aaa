/*
 * Bundles a list of exercises with their lesson id, index entity, test info text and oral region
 * for an exercise fragment.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.ExerciseIndexEntity
import com.renrazo.dravovik.model.nano.Exercise

data class ExerciseFragmentDataEntity(
    val exerciseList: List<Exercise>,
    val lessonId: String,//课程id
    val indexEntity: ExerciseIndexEntity,
    val testInfo: String,
    val oralRegion: Int//口语题的region
)
