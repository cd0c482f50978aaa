package com.renrazo.dravovik.lesson.more.oraltraining

import com.renrazo.doraemon.Keepable

class SpokenHistoryEntity : Keepable {
    var sentenceId: String = ""
    var testResult: String = ""
    var speaker: String = ""
    var recordUrl: String = ""
    var clickNextBtn: Boolean = false

    /**
     * Two entries are equal when their sentence ids match, so a set keeps one per sentence.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return (other as? SpokenHistoryEntity)?.sentenceId == sentenceId
    }

    // Equality is by sentence id only, so the hash must be too
    override fun hashCode(): Int {
        return sentenceId.hashCode()
    }

}
