/*
 * Runs one review exercise at a time: bindExercise stores an ExerciseBundle, builds the subclass's
 * exercise object and lets subclass hooks set up its answer record. Each answer handler (correct,
 * wrong, show answer, give up) first checks canSubmit, then updates the shared ExerciseAnswer
 * through recordResult, locks or unlocks input, and usually sends a LogVocRequest whose response
 * lands in resultLiveData. Navigation, logging, progress and interactivity go to the
 * BaseExerciseController, and favourite-word changes go to the ResultCallback. Subclasses supply
 * the exercise type and the record display hooks.
 */
package com.renrazo.wordtutor.mainprocess.review

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.renrazo.wordtutor.mainprocess.enties.ExerciseAnswer
import com.renrazo.wordtutor.mainprocess.enties.ExerciseBundle
import com.renrazo.wordtutor.mainprocess.enties.ExerciseDisplayItem
import com.renrazo.wordtutor.mainprocess.review.exercises.BaseExerciseController
import com.renrazo.wordtutor.mainprocess.review.exercises.ExerciseHelper
import com.renrazo.wordtutor.mainprocess.review.exercises.ReviewExerciseView
import com.renrazo.wordtutor.mainprocess.review.result.ResultCallback
import com.renrazo.wordtutor.utils.PlaybackController
import com.renrazo.wordtutor.viewmodel.BaseFavorVocViewModel
import com.openvideo.api.proto.model.ExerciseListResponse
import com.openvideo.api.proto.model.ExerciseRequest
import com.openvideo.api.proto.model.LogVocRequest
import com.openvideo.api.proto.model.LogVocResponse

/**
 * 复习练习基础Presenter
 */
abstract class BaseReviewExercisePresenter<ExerciseType>(
  private val baseViewModel: BaseExerciseController,
  private val favorWord: ResultCallback
) : ReviewExerciseView {

  /**
   * Every handler returns early while this is null, and its answer field holds the record that
   * canSubmit and onNextPressed read.
   */
  var exerciseEntity: ExerciseBundle? = null
  var exercise: ExerciseType? = null
  /**
   * Receives the response of every requestLogVoc call made by this class.
   */
  var resultLiveData = MutableLiveData<LogVocResponse>()
  /**
   * Set through setPlayCallback; until then playAsset does nothing.
   */
  private var playCallback: PlaybackController? = null

  init {
    // Runs during construction, so getLifecycleOwner is called before bindExercise; if it returns
    // null, no observer is attached.
    observeResult()
  }

  /**
   * The record hooks run in the order reset, attach, bind, and each gets the bundle's existing
   * answer, which may be null.
   */
  override fun bindExercise(bundle: ExerciseBundle) {
    exerciseEntity = bundle
    exercise = createExercise(bundle)
    onEntityBound()
    val record = bundle.answer
    resetEntityRecord(bundle, record)
    attachRecord(bundle, record)
    bindRecordToEntity(bundle, record)
  }

  private fun observeResult() {
    // The observer ignores values, so this only gives resultLiveData an active observer tied to
    // the owner's lifecycle.
    resultLiveData.observe(getLifecycleOwner() ?: return, NoopChangeObserver)
  }

  override fun setPlayCallback(callback: PlaybackController) {
    playCallback = callback
  }

  fun onAnswerCorrect(record: ExerciseAnswer) {
    if (!canSubmit()) return
    val bundle = exerciseEntity ?: return
    // Read before recordResult increments attemptCount, so a first answer has retry false and logs
    // type 1, and a later one logs type 3.
    val retry = record.attemptCount > 0
    recordResult(ExerciseHelper.instance.computeResultCode(true, retry, false, false), record)
    setInteractive(true)
    playCorrectSound()
    onRecordSaved(record)
    val logData = if (!retry) {
      ExerciseHelper.instance.buildAnswer(bundle.exerciseData, getProgressIndex(), 1)
    } else {
      ExerciseHelper.instance.buildAnswer(bundle.exerciseData, getProgressIndex(), 3)
    }
    requestLogVoc(logData, resultLiveData)
  }

  open fun playCorrectSound() {
    playAsset("correct.mp4")
  }

  open fun playErrorSound() {
    playAsset("error.mp4")
  }

  fun onAnswerWrong(record: ExerciseAnswer) {
    if (!canSubmit()) return
    val bundle = exerciseEntity ?: return
    // On a first wrong answer nothing is logged, and onFinishReview is called instead of
    // requestLogVoc.
    if (record.attemptCount == 0) {
      recordResult(ExerciseHelper.instance.computeResultCode(false, false, false, false), record)
      // Undoes the isSubmitted set by recordResult so canSubmit can allow a second attempt; with
      // attemptCount now 1, that also needs the stored code to be -1.
      record.isSubmitted = false
      setInteractive(false)
      markRecord(record, true)
      onFinishReview()
    } else {
      // A second wrong answer logs type 2, and attemptCount becomes 2, so canSubmit refuses
      // further answers.
      val resultCode =
        ExerciseHelper.instance.computeResultCode(false, retry = true, isSkip = false, isReveal = false)
      recordResult(resultCode, record)
      setInteractive(false)
      markRecord(record, false)
      requestLogVoc(
        ExerciseHelper.instance.buildAnswer(bundle.exerciseData, getProgressIndex(), 2),
        resultLiveData
      )
    }
    // Both branches end with the error sound.
    playErrorSound()
  }

  fun onShowAnswer(record: ExerciseAnswer) {
    if (!canSubmit()) return
    val bundle = exerciseEntity ?: return
    // The retry flag here is true only on a first attempt, the opposite of onAnswerCorrect.
    val resultCode =
      ExerciseHelper.instance.computeResultCode(false, record.attemptCount == 0, true, false)
    recordResult(resultCode, record)
    setInteractive(false)
    onRecordSkipped(record)
    requestLogVoc(
      ExerciseHelper.instance.buildAnswer(bundle.exerciseData, getProgressIndex(), 0),
      resultLiveData
    )
  }

  override fun onNextPressed() {
    val bundle = exerciseEntity ?: return
    val record = bundle.answer ?: return
    // Moves on once the code is 0 to 3, the record is flagged submitted, or two attempts are used;
    // otherwise, for example after a first wrong answer with the flag cleared, the press is
    // ignored.
    if (isTerminalResult() || isCurrentFlagged()) {
      proceedToNext()
    } else if (record.attemptCount > 1) {
      proceedToNext()
    }
  }

  fun onGiveUp(record: ExerciseAnswer) {
    if (!canSubmit()) return
    val bundle = exerciseEntity ?: return
    val resultCode =
      ExerciseHelper.instance.computeResultCode(false, record.attemptCount == 0, false, true)
    recordResult(resultCode, record)
    setInteractive(false)
    onRecordFailed(record)
    requestLogVoc(
      ExerciseHelper.instance.buildAnswer(bundle.exerciseData, getProgressIndex(), 4),
      resultLiveData
    )
    // Unlike the other handlers, giving up moves on at once.
    proceedToNext()
  }

  private fun recordResult(
    code: Int,
    record: ExerciseAnswer
  ) {
    record.apply {
      // Incremented here, so hooks called after recordResult see the new count.
      attemptCount++
      resultCode = code
      isSubmitted = true
      displayItem = createRecord(code)
    }
    // Writes the record back so getCurrentRecord and canSubmit see it even if it was not yet the
    // bundle's answer.
    exerciseEntity?.answer = record
  }

  fun proceedToNext() {
    val bundle = exerciseEntity ?: return
    // A true result from checkEntity is treated as the last exercise and shows the finish screen.
    if (!checkEntity(bundle)) {
      showNext()
    } else {
      showFinish()
    }
  }

  fun getActionLabel(code: Int): String {
    val bundle = exerciseEntity ?: return ""
    val finished = checkEntity(bundle)
    return when (code) {
      // Codes 0 to 3 get the next-button text and -1 gets the answer-again label; any other code
      // gets an empty string.
      0, 1, 2, 3 -> getNextButtonText(
        finished
      )

      -1 -> "重新答题"
      else -> ""
    }
  }

  open fun canSubmit(): Boolean {
    // Answering is allowed while there is no record yet.
    val record = exerciseEntity?.answer ?: return true
    return when {
      record.attemptCount > 1 -> false
      record.attemptCount == 1 -> canRetry(record.resultCode)
      else -> !isCurrentFlagged()
    }
  }

  private fun isTerminalResult(): Boolean {
    val code = exerciseEntity?.answer?.resultCode ?: return false
    return code == 0 ||
      code == 1 ||
      code == 2 ||
      code == 3
  }

  // Result code -1 marks a wrong answer that may still be answered again
  private fun canRetry(code: Int): Boolean {
    return code == -1 && !isCurrentFlagged()
  }

  fun getNextButtonText(isLast: Boolean): String {
    return when {
      // The finish-review text needs both the last exercise and a progress index of 6; other last
      // exercises get the continue-learning text.
      isLast && getProgressIndex() == 6 -> "完成复习"
      isLast -> "继续学习"
      else -> "进下一题"
    }
  }

  /**
   * True once recordResult has run, except after a first wrong answer, where onAnswerWrong clears
   * it.
   */
  fun isCurrentFlagged(): Boolean {
    return exerciseEntity?.answer?.isSubmitted == true
  }

  /**
   * From here on, the ReviewExerciseView calls are passed unchanged to the controller.
   */
  override fun requestLogVoc(
    question: LogVocRequest,
    callback: MutableLiveData<LogVocResponse>
  ) {
    baseViewModel.requestLogVoc(question, callback)
  }

  override fun requestExercise(
    question: ExerciseRequest,
    block: (Throwable) -> Unit,
    callback: MutableLiveData<ExerciseListResponse>
  ) {
    baseViewModel.requestExercise(question, block, callback)
  }

  override fun replaceEntity(
    newEntity: ExerciseBundle,
    oldEntity: ExerciseBundle
  ) {
    baseViewModel.replaceEntity(newEntity, oldEntity)
  }

  override fun getProgressIndex(): Int {
    return baseViewModel.getProgressIndex()
  }

  override fun checkEntity(entity: ExerciseBundle): Boolean {
    return baseViewModel.checkEntity(entity)
  }

  override fun showNext() {
    baseViewModel.showNext()
  }

  override fun showFinish() {
    baseViewModel.showFinish()
  }

  override fun getCompletedCount(): Int {
    return baseViewModel.getCompletedCount()
  }

  override fun setInteractive(enable: Boolean) {
    baseViewModel.setInteractive(enable)
  }

  override fun updateEntityStatus(
    entity: ExerciseBundle,
    status: Int
  ) {
    baseViewModel.updateEntityStatus(entity, status)
  }

  override fun loadWordList(data: List<LogVocRequest>) {
    baseViewModel.loadWordList(data)
  }

  /**
   * Favourite-word changes go to the ResultCallback rather than the controller.
   */
  override fun addFavorWords(word: BaseFavorVocViewModel.VocWord) {
    favorWord.onResultAccepted(word)
  }

  override fun removeFavorWords(word: BaseFavorVocViewModel.VocWord) {
    favorWord.onResultDismissed(word)
  }

  fun playAsset(asset: String) {
    playCallback?.playAsset(asset)
  }

  override fun onPause() {}

  open fun onEntityBound() {}

  /**
   * Called on every bind, so exercise is rebuilt for each bundle.
   */
  abstract fun createExercise(bundle: ExerciseBundle): ExerciseType

  abstract fun bindRecordToEntity(bundle: ExerciseBundle, record: ExerciseAnswer?)

  /**
   * Called from init, before the subclass constructor body has run.
   */
  abstract fun getLifecycleOwner(): LifecycleOwner?

  abstract fun createRecord(type: Int): ExerciseDisplayItem

  /**
   * onRecordSaved, markRecord, onRecordSkipped and onRecordFailed are each called after
   * recordResult has updated the record.
   */
  abstract fun onRecordSaved(record: ExerciseAnswer?)

  abstract fun markRecord(record: ExerciseAnswer?, visible: Boolean)

  abstract fun attachRecord(bundle: ExerciseBundle, record: ExerciseAnswer?)

  abstract fun onRecordSkipped(record: ExerciseAnswer?)

  abstract fun onRecordFailed(record: ExerciseAnswer?)

  abstract fun resetEntityRecord(bundle: ExerciseBundle, record: ExerciseAnswer?)

  abstract fun onFinishReview()

  override fun getCurrentRecord(): ExerciseAnswer? {
    return exerciseEntity?.answer
  }

  companion object
}
