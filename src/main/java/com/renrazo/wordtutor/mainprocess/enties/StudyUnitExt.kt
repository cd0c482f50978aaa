package com.renrazo.wordtutor.mainprocess.enties

import com.openvideo.client.api.model.NextStudyUnitResponse
import com.openvideo.service.api.model.Exercise2

/**
 * A unit that introduces a group and holds no word of its own.
 */
val NextStudyUnitResponse.isDirectionUnit: Boolean
    get() = vocEntity?.vocInfo == null

/** The group type and index of the answer a page was filled from (0 before it has one). */
val VocEntity.groupType: Int
    get() = response?.groupType ?: 0

val VocEntity.groupIndex: Int
    get() = response?.groupIndex ?: 0

/**
 * Fills a page from the answer of NextStudyUnit: the word it carries and the page's button.
 */
fun NextStudyUnitResponse.fillEntity(entity: VocEntity) {
    entity.response = this
    entity.vocInfo = vocEntity?.vocInfo
    entity.studyFinished = false
    entity.buttonText = entity.buttonText ?: ButtonText()
}

/**
 * Starts the page after the one this answer filled: it stays in the same group until its own
 * answer arrives, with the button of a word page.
 */
fun NextStudyUnitResponse.fillNextEntity(entity: VocEntity) {
    entity.packageId = 0L
    entity.buttonText = ButtonText().also {
        VocEntity.buttonTextHelper.updateButtonText(false, it)
    }
}

fun convertExerciseBundles(exercises: Array<Exercise2>?): ArrayList<ExerciseBundle> {
    return (exercises ?: emptyArray()).mapTo(ArrayList()) { ExerciseBundle(it) }
}

/**
 * The screen a word page is opened from, by the study source the review was opened with
 * (7: inside the study process).
 */
fun Int.convertStudySource(): String {
    return if (this == 7) "source_learn_process" else "source_review"
}

/**
 * The word pages of all words in these exercises, in order (the caller opens them at the word
 * it was asked for).
 */
fun List<ExerciseBundle>.toStudyUnitEntities(index: Int, source: String): List<VocEntity> {
    val words = flatMap { com.renrazo.wordtutor.mainprocess.review.exercises.ExerciseHelper.getWordMetas(it.exercise) }
    return words.mapIndexed { i, meta ->
        val vocInfo = com.openvideo.api.model.proto.VocInfo().setId(meta.wordId).setWord(meta.wordText?.text ?: "")
        VocEntity(source = source, vocInfo = vocInfo, index = i, total = words.size)
    }
}

fun toParcelableVocPageEntity(entity: VocEntity): ParcelableVocPageEntity = fromVocEntity(entity)
