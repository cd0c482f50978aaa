/*
 * Stateless helpers that dispatch on an Exercise2's numeric type to find the payload it carries: a
 * choose or sub exercise, one of four fill fields, or a vocabulary exercise. Type 1 choose
 * exercises are first remapped to 256, 512 or 1024 by their code. The word-level readers try
 * getSubExercise, then getFillExercise, then getVocabularyExercise, so the first non-null payload
 * decides the result. The remaining helpers build answers, mark words known, count words across
 * ExerciseBundle lists, color fill-exercise stem slots and turn outcome flags into a result code.
 */
package com.renrazo.wordtutor.mainprocess.review.exercises

import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.mainprocess.enties.ExerciseBundle
import com.renrazo.wordtutor.mainprocess.enties.SelectedWord
import com.renrazo.wordtutor.mainprocess.review.exercises.sentence.stem.StemWordItem
import com.openvideo.service.api.model.AnswerDetail
import com.openvideo.service.api.model.AudioTrack
import com.openvideo.service.api.model.ChooseExercise
import com.openvideo.service.api.model.Exercise2
import com.openvideo.service.api.model.ExerciseAnswer
import com.openvideo.service.api.model.FillExercise
import com.openvideo.service.api.model.VocInfo
import com.openvideo.service.api.model.VocabularyExercise

object ExerciseHelper {

    /**
     * Returns the first track whose region is exactly "US". Null when the exercise, its vocInfo or
     * its pronunciations are null, or when no track matches.
     */
    fun findUsPronunciation(exercise: ChooseExercise?): AudioTrack? {
        exercise ?: return null
        exercise.vocInfo?.pronunciations?.forEach {
            if (it.region == "US") {
                return it
            }
        } ?: return null
        return null
    }

    /**
     * Same search as the ChooseExercise overload, run over a FillExercise's pronunciations.
     */
    fun findUsPronunciation(exercise: FillExercise?): AudioTrack? {
        exercise ?: return null
        exercise.vocInfo?.pronunciations?.forEach {
            if (it.region == "US") {
                return it
            }
        } ?: return null
        return null
    }

    /**
     * The first "US" track wins, so any later "US" entries are ignored.
     */
    fun findUsPronunciation(pronunciations: Array<AudioTrack>?): AudioTrack? {
        pronunciations ?: return null
        pronunciations.forEach {
            if (it.region == "US") {
                return it
            }
        }
        return null
    }

    /**
     * Any type other than 1 is returned unchanged. Example: type 1 with code 2 gives 512. Type 1
     * with a null or unlisted code gives 0, which none of the payload getters accept.
     */
    fun getExerciseType(exercise: Exercise2): Long {
        // choose exercises get their concrete type from the choose code
        if (exercise.type == 1L) {
            return when(exercise.chooseExercise?.code) {
                1 -> 256L
                2 -> 512L
                3 -> 1024L
                else -> 0L
            }
        }
        return exercise.type
    }

    /**
     * For type 4 the subCode comes from subExercise, and for the three remapped choose types it
     * comes from chooseExercise. Every other type, including a choose exercise remapped to 0,
     * gives null.
     */
    fun getExerciseCode(exercise: Exercise2): Int? {
        val type = getExerciseType(exercise)
        if (type == 4L) {
            return exercise.subExercise?.subCode
        }
        if (type == 512L ||
                type == 256L ||
                type == 1024L) {
            return exercise.chooseExercise?.subCode
        }
        return null
    }

    /**
     * Both branches return a ChooseExercise, so callers treat type 4 and the remapped choose types
     * alike.
     */
    fun getSubExercise(exercise: Exercise2): ChooseExercise? {
        val type = getExerciseType(exercise)
        if (type == 4L) {
            return exercise.subExercise
        }
        if (type == 512L ||
            type == 256L ||
            type == 1024L) {
            return exercise.chooseExercise
        }
        return null
    }

    /**
     * Reads the raw type. That is sound here because the remapping only affects type 1, which is
     * never a fill type.
     */
    fun getFillExercise(exercise: Exercise2): FillExercise? {
        return when(exercise.type) {
            8L -> exercise.fillExercise8
            16L -> exercise.fillExercise16
            32L -> exercise.fillExercise32
            64L -> exercise.fillExercise64
            else -> null
        }
    }

    fun getVocabularyExercise(exercise: Exercise2): VocabularyExercise? {
        val type = exercise.type
        if (type == 128L) {
            return exercise.vocabularyExercise
        }
        return null
    }

    /**
     * The detail records the raw exercise.type, not the remapped value from getExerciseType, so a
     * choose exercise is stored as type 1.
     */
    fun buildAnswer(exercise: Exercise2, position: Int, status: Int): ExerciseAnswer {
        val answer = ExerciseAnswer()
        answer.setExerciseInfo(exercise.exerciseInfo)
        answer.setPosition(position)
        val answerDetail = AnswerDetail()
        answer.answerDetail = answerDetail
        answerDetail.setStatus(status)
        answerDetail.setType(exercise.type)
        return answer
    }

    /**
     * Vocabulary exercises and unrecognized types yield null, because neither lookup matches them.
     */
    fun getExerciseText(exercise: Exercise2): String? {
        val sub = getSubExercise(exercise)
        if (sub != null) {
            return sub.vocInfo?.wordText?.text
        }
        return getFillExercise(exercise)?.vocInfo?.wordText?.text
    }

    fun getPronunciation(exercise: Exercise2): AudioTrack? {
        val sub = getSubExercise(exercise)
        if (sub != null) {
            return findUsPronunciation(sub)
        }
        // For a type with no fill payload this passes null, and the overload then returns null.
        return findUsPronunciation(getFillExercise(exercise))
    }

    fun getExerciseMeta(exercise: Exercise2): VocInfo? {
        val sub = getSubExercise(exercise)
        if (sub != null) {
            return sub.vocInfo
        }
        return getFillExercise(exercise)?.vocInfo
    }

    /**
     * A choose or fill exercise contributes at most one VocInfo. A vocabulary exercise contributes
     * all of its vocMetas in order. Any other type gives an empty list.
     */
    fun getWordMetas(exercise: Exercise2): List<VocInfo> {
        val metas = mutableListOf<VocInfo>()
        val sub = getSubExercise(exercise)
        if (sub != null) {
            sub.vocInfo?.let { metas.add(it) }
            return metas
        }
        val fill = getFillExercise(exercise)
        if (fill != null) {
            fill.vocInfo?.let { metas.add(it) }
            return metas
        }
        val vocabulary = getVocabularyExercise(exercise)
        if (vocabulary != null) {
            vocabulary.vocMetas.forEach { metas.add(it) }
            return metas
        }
        return metas
    }

    fun getWordIds(exercise: Exercise2): List<Long> {
        return getWordMetas(exercise).map { it.wordId }.toMutableList()
    }

    /**
     * Ids are concatenated in bundle order and duplicates are kept.
     */
    fun collectWordIds(exercises: List<ExerciseBundle>): List<Long> {
        val list = mutableListOf<Long>()
        exercises.forEach {
            list.addAll(getWordIds(it.exercise))
        }
        return list
    }

    /**
     * For choose and fill exercises, the status of the whole exercise is set only when its single
     * word id matches. For vocabulary exercises, the first matching vocMeta that has a slot in
     * inUnknownList gets 1 when known and 0 otherwise. Returns false when nothing was written.
     */
    fun markWordKnown(exercise: Exercise2, wordId: Long, known: Boolean): Boolean {
        val sub = getSubExercise(exercise)
        if (sub != null) {
            if ((sub.vocInfo?.wordId) != wordId) {
                return false
            }
            exercise.setStatus(if (known) 1 else 0)
            return true
        }
        val fill = getFillExercise(exercise)
        if (fill != null) {
            if (fill.vocInfo?.wordId != wordId) {
                return false
            }
            exercise.setStatus(if (known) 1 else 0)
            return true
        }
        val vocabulary = getVocabularyExercise(exercise)
        if (vocabulary != null) {
            // inUnknownList is indexed like vocMetas
            vocabulary.vocMetas.forEachIndexed { index, vocMeta ->
                if (vocMeta.wordId == wordId && vocabulary.inUnknownList.size > index && index >= 0) {
                    vocabulary.inUnknownList[index] = if (known) 1 else 0
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sums the same per-exercise counts that getWordMetas produces.
     */
    fun countWords(exercises: List<ExerciseBundle>): Int {
        var count = 0
        exercises.forEach {
            count += getWordMetas(it.exercise).size
        }
        return count
    }

    /**
     * The count includes the exercise at index. Example: meta counts 1, 3, 1 with index 1 give 4.
     * A negative or out-of-range index never stops the loop, so every exercise is counted.
     */
    fun countWordsUpTo(index: Int, exercises: List<ExerciseBundle>): Int {
        var count = 0
        val size = exercises.size
        for (i in 0 until size) {
            count += getWordMetas(exercises[i].exercise).size
            if (i == index) {
                break
            }
        }
        return count
    }

    fun buildStemItems(items: List<SelectedWord>, exercise: FillExercise, useWrong: Boolean): List<StemWordItem> {
        // The colors are lazy, so only the ones a branch actually uses are resolved.
        val highlight by lazy { getColor(R.color.r) }
        val wrong by lazy { getColor(R.color.b) }
        val gray by lazy { getColor(R.color.j6) }
        var wrongUsed = false
        // Compare mode is on once there is an item for every answer. With null answers the size is
        // 0, so the flag is true but the loop runs zero times. Example: 3 answers and 2 items keep
        // compare mode off.
        val enableMultiSelection = items.size >= exercise.answers?.size ?: 0
        val grammarItems = mutableListOf<StemWordItem>()
        for (index in 0 until (exercise.answers?.size ?: 0)) {
            // In compare mode each slot's text is colored by whether the item matches the answer
            // at that index. Because items.size is at least the answer count, items[index] is
            // always in range.
            val optimistic = if (enableMultiSelection) {
                if (items[index].word == exercise.answers!![index]) {
                    highlight
                } else {
                    wrong
                }
            } else {
                gray
            }
            // only the first empty slot gets highlighted
            val underline = if (enableMultiSelection) {
                gray
            } else {
                // The highlight goes to the first slot whose word is empty, or else to the first
                // slot past the end of items. wrongUsed stops any later slot from taking it.
                // Example: 3 answers with items "a" and "" highlight slot 1, and 3 answers with
                // only "a" also highlight slot 1.
                if (items.getOrNull(index)?.word == "" && !wrongUsed) {
                    wrongUsed = true
                    highlight
                } else if (index == items.size && !wrongUsed) {
                    wrongUsed = true
                    highlight
                } else {
                    gray
                }
            }
            // Slots without a selected item show empty text.
            grammarItems.add(StemWordItem(if (index < items.size) items[index].word else "", optimistic, underline, useWrong))
        }
        return grammarItems
    }

    /**
     * A skip or auto flag returns 0 whatever correct is. Otherwise a correct answer gives 1, or 3
     * in review, and a wrong answer gives -1, or 2 in review.
     */
    fun computeResultCode(correct: Boolean, review: Boolean, skip: Boolean, auto: Boolean): Int {
        if (skip || auto) {
            return 0
        }
        return if (correct) {
            if (review) 3 else 1
        } else {
            if (review) {
                2
            } else {
                -1
            }
        }
    }

}
