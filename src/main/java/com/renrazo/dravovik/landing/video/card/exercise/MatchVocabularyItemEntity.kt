/*
 * Holds one row of the matching lists: its shown text and whether the card currently has it
 * selected.
 */
package com.renrazo.dravovik.landing.video.card.exercise

class MatchVocabularyItemEntity(
    var text: String = ""/*文本内容*/,
    var isSelected: Boolean = false/*true：已选择 false：未选择*/,
) {
    /**
     * Both fields count, so rows with the same text but different selection states are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchVocabularyItemEntity) return false

        if (text != other.text) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MatchVocabularyItemEntity(text=$text, isSelected=$isSelected)"
    }
}
