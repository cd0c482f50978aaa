package com.renrazo.masterclass.exercise.mainprocess.entity

import com.renrazo.dravovik.model.nano.MasterClassDrillLessonExercise
import com.renrazo.dravovik.model.nano.MasterClassMentorTeacher

/**
 * One exercise of a master class drill lesson as the exercise views bind it: the lesson's node
 * for this exercise and the mentor teacher whose avatar leads each row. The views read the node
 * as lessonNode, node, drillNode or lessonExerciseNode: one node under those names.
 */
class ExerciseEntity(
    @JvmField var lessonNode: LessonNode?,
    @JvmField var mentorTeacher: MasterClassMentorTeacher? = null
) {
    val node: LessonNode? get() = lessonNode
    val drillNode: LessonNode? get() = lessonNode
    val lessonExerciseNode: LessonNode? get() = lessonNode

    /** The exercise's place in its lesson, from 0. */
    val index: Int get() = lessonNode?.index ?: 0

    /** The scoring mode of a spoken exercise's recordings (0, the sentence). */
    var voiceTestMode: Int = 0
}

/** The node of a drill lesson that holds one exercise, with its place in the lesson. */
class LessonNode(@JvmField var exerciseNode: MasterClassDrillLessonExercise?, @JvmField var index: Int = 0)
