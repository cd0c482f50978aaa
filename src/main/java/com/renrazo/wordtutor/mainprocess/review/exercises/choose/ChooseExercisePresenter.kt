/*
 * Drives a multiple-choice review exercise. It takes the choice sub-exercise out of a bundle and
 * shows it through the view according to its numeric type. It grades the tapped option against the
 * stored answer index. On submit it either asks for a replacement exercise of a sibling type or
 * reshuffles the current options. The sub-exercise cached by prepareExercise is read by every
 * display, grading and shuffle step, so prepareExercise has to run before them. Replacement
 * exercises arrive through a LiveData observed from construction and are held in currentExercise
 * until finishCurrentExercise swaps them into place.
 */
package com.renrazo.wordtutor.mainprocess.review.exercises.choose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renrazo.wordtutor.mainprocess.enties.ChooseAnswer
import com.renrazo.wordtutor.mainprocess.enties.ExerciseAnswer
import com.renrazo.wordtutor.mainprocess.enties.ExerciseBundle
import com.renrazo.wordtutor.mainprocess.enties.ExerciseDisplayItem
import com.renrazo.wordtutor.mainprocess.enties.ExerciseEntityFactory
import com.renrazo.wordtutor.mainprocess.review.exercises.BaseExerciseController
import com.renrazo.wordtutor.mainprocess.review.exercises.ExerciseHelper
import com.renrazo.wordtutor.mainprocess.review.exercises.ExercisePresenter
import com.renrazo.wordtutor.mainprocess.review.result.ResultCallback
import com.renrazo.wordtutor.utils.AudioConverter
import com.renrazo.wordtutor.utils.WordTutorSettings
import com.openvideo.api.proto.model.AudioResource
import com.openvideo.api.proto.model.ChooseExercise
import com.openvideo.api.proto.model.Exercise2
import com.openvideo.api.proto.model.ExerciseListResponse
import com.openvideo.api.proto.model.ExerciseRequest
import java.util.Collections

class ChooseExercisePresenter(private val view: ChooseExerciseView?,
                              baseController: BaseExerciseController,
                              iFavorWord: ResultCallback): ExercisePresenter(view, baseController, iFavorWord), IChooseExercisePresenter {
    /**
     * Cached result of the last buildChooseExercise, null until then. The helpers that read it
     * return early, or fall back to -1 or an empty value, when it is null.
     */
    private var chooseExercise: ChooseExercise? = null
    /**
     * Pending replacement or reshuffled bundle. isAnswerReady requires it, and
     * finishCurrentExercise consumes and clears it.
     */
    var currentExercise: ExerciseBundle? = null
    /**
     * Set only when a non-empty replacement list arrives and never reset in this class.
     */
    var exerciseLoaded = false
    private val exerciseLiveData = MutableLiveData<ExerciseListResponse>()
    /**
     * Captured in startExercise and stamped onto loaded replacements, so a replacement shows the
     * same title as the exercise it replaces.
     */
    var title: String = ""

    /**
     * Observation starts at construction, so the view and its lifecycle owner must already be
     * available here.
     */
    init {
        observeExercises()
    }

    /**
     * Audio of the current choose exercise, saved in startExercise and copied into a replacement's
     * audio config.
     */
    var audioList: Array<AudioResource>? = null

    override fun onExerciseStart(exerciseEntity: ExerciseBundle, answer: ExerciseAnswer?) {
        startExercise(exerciseEntity, answer)
    }

    override fun onExerciseFinished(exerciseEntity: ExerciseBundle, answer: ExerciseAnswer?) {
        val displayItem = answer?.displayItem
        // Type 4 reads its options from subExercise. Types other than 4, 256, 512 and 1024 give
        // null and skip setOptions.
        val options = getOptionsOf(exerciseEntity.exercise)
        if (options != null) {
            view?.setOptions(options)
        }
        if (answer is ChooseAnswer && displayItem != null) {
            view?.showChooseAnswer(answer)
        }
    }

    /**
     * Stores as well as returns the result, so later grading and display calls see this exercise.
     */
    fun buildChooseExercise(exerciseEntity: ExerciseBundle): ChooseExercise? {
        chooseExercise = ExerciseHelper.getSubExercise(exerciseEntity.exercise)
        return chooseExercise
    }

    override fun prepareExercise(exerciseEntity: ExerciseBundle): Any? {
        return buildChooseExercise(exerciseEntity)
    }

    /**
     * The tap is compared with correctIndex, which getChooseAnswer refreshes from the cached
     * exercise on every call. For example, tapping 2 when answerIndex is 2 leads to
     * onAnswerCorrect. With no cached exercise, correctIndex is -1, so every tap counts as wrong.
     */
    override fun onOptionSelected(selectedPos: Int) {
        val currentBundle = currentBundle ?: return
        if (!isOptionSelected()) {
            return
        }
        val exerciseCode = ExerciseHelper.getExerciseCode(currentBundle.exercise) ?: return
        val answer = getChooseAnswer(currentBundle)
        answer.selectedIndex = selectedPos
        if (selectedPos == answer.correctIndex) {
            onAnswerCorrect(answer)
        } else {
            onAnswerWrong(answer)
        }
    }

    fun getChooseAnswer(entity: ExerciseBundle): ChooseAnswer {
        // Reuses the bundle's existing ChooseAnswer so its earlier state carries over, and creates
        // a fresh one otherwise.
        val answer = entity.answer as? ChooseAnswer ?: ChooseAnswer()
        answer.correctIndex = chooseExercise?.answerIndex ?: -1
        return answer
    }

    override fun createAnswer(exerciseEntity: ExerciseBundle): ExerciseAnswer {
        return getChooseAnswer(exerciseEntity)
    }

    override fun getCurrentAnswer(): ExerciseAnswer? {
        return currentBundle?.answer
    }

    override fun isAnswerReady(): Boolean {
        return super.isAnswerReady() && currentExercise != null
    }

    /**
     * Needs both a current and a pending bundle. The current answer data is copied into the
     * pending bundle before the replacement, then the pending slot and the answered flag are
     * cleared.
     */
    override fun finishCurrentExercise() {
        val next = currentBundle ?: return
        val bundle = currentExercise ?: return
        bundle.exercise?.setAnswerData(next.exercise.answerData)
        replaceExercise(bundle, next)
        currentExercise = null
        answered = false
    }

    /**
     * Disables input on the current answer first. Types other than 256, 512 and 1024 are
     * reshuffled in place instead of replaced. Otherwise the request asks for the two other types,
     * with exerciseLiveData as the result sink and a lambda that reshuffles the options passed
     * alongside.
     */
    fun submitCurrentExercise() {
        val current = currentBundle ?: return
        currentBundle?.answer?.enabled = false
        if (!isExerciseSupported(current.exercise)) {
            shuffleOptions()
            return
        }
        val request = ExerciseRequest().apply {
            this.codes = getNextExerciseCodes(current.exercise)
            setExerciseId(current.exercise.exerciseId)
        }

        requestExercise(request, {
            shuffleOptions()
        }, exerciseLiveData)
    }

    // Only the exercise types 256, 512 and 1024 can be swapped for one another
    private fun isExerciseSupported(exercise: Exercise2): Boolean {
        // True exactly when the type is 256, 512 or 1024.
        val exerciseType = ExerciseHelper.getExerciseType(exercise)
        return !(exerciseType != 256L &&
                exerciseType != 512L &&
                exerciseType != 1024L)
    }

    /**
     * Returns the two types other than the given one; for example, 512 gives [256, 1024]. Any
     * other type yields [0, 0].
     */
    private fun getNextExerciseCodes(exercise: Exercise2): LongArray {
        val exerciseType = ExerciseHelper.getExerciseType(exercise)
        val nextCodes = LongArray(2)
        if (exerciseType == 256L) {
            nextCodes[0] = 512L
            nextCodes[1] = 1024L
        } else if (exerciseType == 512L) {
            nextCodes[0] = 256L
            nextCodes[1] = 1024L
        } else if (exerciseType == 1024L) {
            nextCodes[0] = 256L
            nextCodes[1] = 512L
        }
        return nextCodes
    }

    /**
     * Nothing is observed if the view or its lifecycle owner is null, and then replacements are
     * never delivered.
     */
    private fun observeExercises() {
        view?.lifecycleOwner?.let { owner ->
            exerciseLiveData.observe(owner, Observer { onExercisesLoaded(it) })
        }
    }

    /**
     * Null or empty responses are ignored. One entry is picked at random, for example an index
     * from 0 to 2 for three entries. It is wrapped with the current answer after a reset, so the
     * same answer object carries over. Setting answered and calling showExercise then displays it.
     */
    private fun onExercisesLoaded(next: ExerciseListResponse?) {
        if (next != null && next.exerciseList.isNotEmpty()) {
            currentBundle?.answer?.reset()
            exerciseLoaded = true
            val randomIndex = next.exerciseList.indices.random()
            val exercise = next.exerciseList[randomIndex] ?: return
            val bundle = ExerciseBundle(exercise, currentBundle?.answer)
            currentExercise = bundle
            bundle.exercise.setTitle(title)
            ExerciseHelper.getSubExercise(bundle.exercise)?.apply {
                audioConfig?.audios = audioList
            }
            answered = true
            showExercise()
        }
    }

    /**
     * Shuffles the options and re-derives answerIndex by finding the previously correct text in
     * the new order. For example, [a,b,c] with index 1 shuffled to [b,c,a] gives index 0. With
     * duplicate texts, the first match wins. The current bundle then becomes the pending exercise.
     */
    private fun shuffleOptions() {
        val chooseExercise = this.chooseExercise ?: return
        val correctIndex = chooseExercise.answerIndex
        val correctOption = chooseExercise.options.getOrNull(correctIndex)
        val options = chooseExercise.options?.toMutableList()
        if (options != null) {
            Collections.shuffle(options)
        }
        chooseExercise.options = options?.toTypedArray()
        currentBundle?.answer?.reset()
        chooseExercise.setAnswerIndex(indexOfOption(options, correctOption ?: ""))
        answered = true
        currentExercise = currentBundle
        showExercise()
    }

    /**
     * Linear search for the first exact match, returning -1 for a null list or when nothing
     * matches.
     */
    private fun indexOfOption(options: MutableList<String>?, target: String?): Int {
        if (options == null) {
            return -1
        }
        for (i in 0 until options.size) {
            val option = options[i]
            if (option == target) {
                return i
            }
        }
        return -1
    }

    /**
     * The title is refreshed before the null check, so it updates even without a cached exercise.
     * Types 256, 512, 1024 and 4 each have their own display path, and any other type shows
     * nothing further.
     */
    private fun startExercise(exerciseEntity: ExerciseBundle, answer: ExerciseAnswer?) {
        title = getExerciseTitle() ?: ""
        updateTitle(title)
        val chooseExercise = this.chooseExercise ?: return
        audioList = chooseExercise.audioConfig.audios
        val type = ExerciseHelper.getExerciseType(exerciseEntity.exercise)
        if (type == 256L) {
            showWordExercise(exerciseEntity, answer)
        } else if (type == 512L) {
            showSentenceExercise(exerciseEntity, answer)
        } else if (type == 1024L) {
            showVocabularyExercise(exerciseEntity, answer)
        } else if (type == 4L) {
            showSummaryExercise(exerciseEntity, answer)
        }
    }

    /**
     * The track is shown whenever a US pronunciation exists, but it is played only outside review
     * mode.
     */
    private fun showWordExercise(exerciseEntity: ExerciseBundle, answer: ExerciseAnswer?) {
        view?.showWord(exerciseEntity)
        view?.showOptionsText(getOptionsText())
        ExerciseHelper.findUsPronunciation(chooseExercise)?.let {
            view?.showAudioTrack(it)
            if (!isReviewMode()) {
                view?.playAudio(AudioConverter.toAudioStructEntity(it))
            }
        }
    }

    private fun showSentenceExercise(exerciseEntity: ExerciseBundle, answer: ExerciseAnswer?) {
        view?.showSubExercise(exerciseEntity)
        view?.showOptionsText(getOptionsText())
    }

    private fun showVocabularyExercise(exerciseEntity: ExerciseBundle, answer: ExerciseAnswer?) {
        view?.showVocabulary(exerciseEntity)
        val pronunciation = ExerciseHelper.findUsPronunciation(chooseExercise)
        val entity = pronunciation?.let { AudioConverter.toAudioStructEntity(it) }
        view?.showPronunciation(pronunciation)
        if (!isReviewMode()) {
            // The entity is null when no pronunciation was found and is passed along anyway with
            // the auto-play time setting.
            view?.playAudioEntity(entity, WordTutorSettings.getAutoPlayTime())
        }
    }

    private fun showSummaryExercise(exerciseEntity: ExerciseBundle, answer: ExerciseAnswer?) {
        view?.showSummaryBundle(exerciseEntity)
        // Joins the stem lines with no separator, unlike getOptionsText, which puts newlines
        // between them.
        var text = ""
        val lines = chooseExercise?.stemLines
        if (lines != null) {
            for (i in lines.indices) {
                text += lines[i]
            }
        }
        view?.showSummary(text, shouldShowParaphrase())
    }

    private fun getExerciseTitle(): String? {
        return currentBundle?.exercise?.title
    }

    private fun getOptionsText(): String {
        var optionsText = ""
        val lines = chooseExercise?.stemLines
        if (lines != null) {
            for (i in lines.indices) {
                // Adds a newline before every line but the first; for example, ["A","B"] becomes
                // "A\nB".
                optionsText += if (i != 0) "\n${lines[i]}" else lines[i]
            }
        }
        return optionsText
    }

    /**
     * Types 256, 512 and 1024 keep their options on chooseExercise, and type 4 keeps them on
     * subExercise.
     */
    private fun getOptionsOf(exercise: Exercise2): Array<String>? {
        val exerciseType = ExerciseHelper.getExerciseType(exercise)
        if (exerciseType == 256L ||
            (exerciseType == 512L) ||
            (exerciseType == 1024L)) {
            return exercise.chooseExercise?.options
        }
        if (exerciseType == 4L) {
            return exercise.subExercise?.options
        }
        return null
    }

    /**
     * Falls back to an empty display item when no choose exercise is cached.
     */
    override fun getExerciseDisplayItem(answerIndex: Int): ExerciseDisplayItem {
        val chooseExercise = this.chooseExercise
        if (chooseExercise != null) {
            return ExerciseEntityFactory.createDisplayItem(chooseExercise, answerIndex, getExerciseCodes(answerIndex))
        }
        return ExerciseDisplayItem()
    }

    override fun submit() {
        submitCurrentExercise()
    }
}
