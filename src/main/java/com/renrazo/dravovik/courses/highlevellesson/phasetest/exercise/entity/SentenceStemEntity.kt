/*
 * Bundles a stem line with optional right and user answer lists, a mode and a style type, all
 * mutable, under field-wise equality and hashing.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.meituan.robust.ChangeQuickRedirect
import com.renrazo.dravovik.model.nano.Exercise

class SentenceStemEntity(    var sentence: Exercise.StemLine,

        var rightAnswerList: List<String>? = null,

        var userAnswerList: List<String>? = null,

        var mode: Int = 0,

        var styleType: Int = 0) {

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SentenceStemEntity) return false

        // The stem line comparison relies on Exercise.StemLine's own equals, and the lists compare
        // element by element when both are present.
        if (sentence != other.sentence) return false
        if (rightAnswerList != other.rightAnswerList) return false
        if (userAnswerList != other.userAnswerList) return false
        if (mode != other.mode) return false
        if (styleType != other.styleType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sentence.hashCode()
        // A null list contributes 0 while an empty list hashes to 1, so null and empty lists give
        // different hashes.
        result = 31 * result + (rightAnswerList?.hashCode() ?: 0)
        result = 31 * result + (userAnswerList?.hashCode() ?: 0)
        result = 31 * result + mode
        result = 31 * result + styleType
        return result
    }

    override fun toString(): String {
        return "SentenceStemEntity(sentence=$sentence, rightAnswerList=$rightAnswerList, userAnswerList=$userAnswerList, mode=$mode, styleType=$styleType)"
    }
}
