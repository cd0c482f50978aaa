/*
 * Scores one reference word over an index range, with field-wise equality, and only startIndex is
 * mutable.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

class WordDetailEntity(
    var startIndex: Int,
    val endIndex: Int,
    val score: Double,
    val refWord: String) {

        companion object {
                var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is WordDetailEntity) return false

                if (startIndex != other.startIndex) return false
                if (endIndex != other.endIndex) return false
                // Comparing with compareTo rather than == treats NaN as equal to itself and 0.0 as
                // different from -0.0, which agrees with Double.hashCode below.
                if (score.compareTo(other.score) != 0) return false
                if (refWord != other.refWord) return false

                return true
        }

        override fun hashCode(): Int {
                // startIndex feeds the hash, so shifting it while the entity is a set element or
                // map key hides it from lookup.
                var result = startIndex
                result = 31 * result + endIndex
                result = 31 * result + score.hashCode()
                result = 31 * result + refWord.hashCode()
                return result
        }

        override fun toString(): String {
                return "WordDetailEntity(startIndex=$startIndex, endIndex=$endIndex, score=$score, refWord=$refWord)"
        }
}
