/*
 * Describes one fill-in-the-blank item: its text, shape and single-letter flags, the correct
 * answer as an index and as a string, a mode and a font flag. Equality and hashing cover all seven
 * fields.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

/**
 * rightAnswerIndex defaults to -1 when no correct index is passed, and mode and the font flag
 * default to 0 and false.
 */
class FillBlankItemEntity(
        var text: String,
        val hasShape: Boolean,
        var rightAnswerIndex: Int = -1,
        val isSingleAlphabet: Boolean,
        var rightString: String = "",
        var mode: Int = 0,
        var isEnFontStyle: Boolean = false) {

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Compares all seven fields, so items that differ only in mode or font style are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FillBlankItemEntity) return false

        if (text != other.text) return false
        if (hasShape != other.hasShape) return false
        if (rightAnswerIndex != other.rightAnswerIndex) return false
        if (isSingleAlphabet != other.isSingleAlphabet) return false
        if (rightString != other.rightString) return false
        if (mode != other.mode) return false
        if (isEnFontStyle != other.isEnFontStyle) return false

        return true
    }

    /**
     * Booleans add 1 or 0 before each multiply by 31. Every field feeds the result, so changing
     * any var field while the item is a hash set element or map key hides it from lookup.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + if (hasShape) 1 else 0
        result = 31 * result + rightAnswerIndex
        result = 31 * result + if (isSingleAlphabet) 1 else 0
        result = 31 * result + rightString.hashCode()
        result = 31 * result + mode
        result = 31 * result + if (isEnFontStyle) 1 else 0
        return result
    }

    override fun toString(): String {
        return "FillBlankItemEntity(text=$text, hasShape=$hasShape, rightAnswerIndex=$rightAnswerIndex, " +
                "isSingleAlphabet=$isSingleAlphabet, rightString=$rightString, mode=$mode, isEnFontStyle=$isEnFontStyle)"
    }
}
