/*
 * Describes one choice option with its text, its position in the source list, an optional letter
 * label, a mode, and the user's and correct answer indices. All fields are read-only, so equality
 * and hash stay fixed after construction.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

/**
 * userAnswer and rightAnswer default to -1 when not supplied, and alphabet has a default so
 * callers may omit it.
 */
class OptionItemEntity(
        val contentText: String,
        val originalIndex: Int,
        val alphabet: String = "",
        val mode: Int,
        val userAnswer: Int = -1,
        val rightAnswer: Int = -1){

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OptionItemEntity) return false

        if (contentText != other.contentText) return false
        if (originalIndex != other.originalIndex) return false
        if (alphabet != other.alphabet) return false
        if (mode != other.mode) return false
        if (userAnswer != other.userAnswer) return false
        if (rightAnswer != other.rightAnswer) return false

        return true
    }

    /**
     * Mixes six fields in declaration order with multiplier 31, so two options with equal text but
     * a different originalIndex hash and compare as different.
     */
    override fun hashCode(): Int {
        var result = contentText.hashCode()
        result = 31 * result + originalIndex
        result = 31 * result + alphabet.hashCode()
        result = 31 * result + mode
        result = 31 * result + userAnswer
        result = 31 * result + rightAnswer
        return result
    }

    override fun toString(): String {
        return "OptionItemEntity(contentText=$contentText, originalIndex=$originalIndex, " +
                "alphabet=$alphabet, mode=$mode, userAnswer=$userAnswer, " +
                "rightAnswer=$rightAnswer)"
    }
}
