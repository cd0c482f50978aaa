/*
 * Records one exercise's report entry (score, time cost, position, type and exercise id) as
 * read-only fields with field-wise equality.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

class PhaseTestReportETEntity(
        val score: Int,
        val timeCost: Int,
        val index: Int,
        val type: Int,
        val exerciseId: String
)
{
    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PhaseTestReportETEntity) return false

        if (score != other.score) return false
        if (timeCost != other.timeCost) return false
        if (index != other.index) return false
        if (type != other.type) return false
        if (exerciseId != other.exerciseId) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, with exerciseId last. For score 5, timeCost 2, index 0
     * and type 1, the numeric part reaches 31 * (31 * (31 * 5 + 2) + 0) + 1 = 150878 before
     * multiplying by 31 again and adding the id's hash.
     */
    override fun hashCode(): Int {
        var result = score
        result = 31 * result + timeCost
        result = 31 * result + index
        result = 31 * result + type
        result = 31 * result + exerciseId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhaseTestReportETEntity(score=$score, timeCost=$timeCost, index=$index, type=$type, exerciseId=$exerciseId)"
    }
}
