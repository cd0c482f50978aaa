package com.renrazo.wordtutor.mainprocess.enties

import com.openvideo.service.api.model.Exercise2
import com.openvideo.service.api.model.ExerciseAnswer

/**
 * One exercise of a review session with the learner's answer to it, once given, and its check
 * (isReview once the exercise has been answered and checked).
 */
class ExerciseBundle(val exercise: Exercise2, var answer: ExerciseAnswer? = null) {
    var checkResultEntity: CheckResultEntity? = null
}

class CheckResultEntity(var isReview: Boolean = false, var correct: Boolean = false)
