/*
 * Wraps an optional details string, and equality and hashing follow that one field.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

class OralGradeDetailsEntity(
        var details: String? = ""
){
        companion object {
                var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is OralGradeDetailsEntity) return false

                // Kotlin's != handles null on either side, so two null details compare equal.
                if (details != other.details) return false

                return true
        }

        override fun hashCode(): Int {
                // A null details value hashes to 0, so equal null instances share a hash.
                return details?.hashCode() ?: 0
        }

        override fun toString(): String {
                return "OralGradeDetailsEntity(details=$details)"
        }
}
