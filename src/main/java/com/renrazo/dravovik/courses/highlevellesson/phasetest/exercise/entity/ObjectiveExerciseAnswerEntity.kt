/*
 * Pairs an answer string with its score as a read-only value with field-wise equality.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

class ObjectiveExerciseAnswerEntity(
        val answer: String,
        val score: Int) {

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ObjectiveExerciseAnswerEntity) return false

        if (answer != other.answer) return false
        if (score != other.score) return false

        return true
    }

    /**
     * Starts from the answer's hash and adds the score: for answer "A" (hash 65) and score 10 the
     * result is 31 * 65 + 10 = 2025.
     */
    override fun hashCode(): Int {
        var result = answer.hashCode()
        result = 31 * result + score
        return result
    }

    override fun toString(): String {
        return "ObjectiveExerciseAnswerEntity(answer=$answer, score=$score)"
    }
}
