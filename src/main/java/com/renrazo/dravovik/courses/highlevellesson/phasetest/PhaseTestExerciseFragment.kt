/*
 * Runs a phase-test page that shows one exercise at a time in a container, working through a list
 * handed over by the parent fragment when the parent is a PhaseTestDataProvider. initData copies
 * the list, lesson id, progress and log extras, and the view-creating initData builds, attaches
 * and starts the view for the current index. The exercise view hands answers to onAnswerSubmitted,
 * which submits them through the view model; the submit-state observer then either advances to the
 * next exercise or opens a retry dialog. Timing fields measure time per exercise across stop and
 * resume, and lifecycle callbacks pass numeric audio states to audio exercise views.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.AudioToAudioChoiceExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.AudioToImageChoiceExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.AudioToTextChoiceExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.ImageToTextChoiceExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.TextToAudioChoiceExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.TextToTextChoiceExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.WordToTextChoiceExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.editword.EditWordExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.ExerciseIndexEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.grid.GridLineExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.match.MatchVocabularyExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spell.SpellExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spoken.AudioToSpokenExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spoken.SpeakSentenceExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.translate.TranslateExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.PhaseTestLogger
import com.renrazo.dravovik.courses.statistics.StatisticsTracker
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.common.dialog.LoadingDialog

class PhaseTestExerciseFragment : BasePhaseTestFragment(), PhaseTestCallback {

    /**
     * Milliseconds spent on the current exercise before the latest start mark; onStop adds to it,
     * and onAnswerSubmitted reports it and then clears it.
     */
    private var elapsedTime = 0L
    /**
     * elapsedRealtime() mark where the current timing span began; it is reset on attach, on resume
     * and on submit.
     */
    private var startTime = 0L

    /**
     * Stays null when the parent is not a PhaseTestDataProvider, which leaves the exercise list
     * empty so that no exercise view is built.
     */
    private var phaseData: ExerciseFragmentDataEntity? = null

    private val exercises = arrayListOf<Exercise>()
    /**
     * progressIndex drives getCurrentExercise, the completion check and logging, and the two sizes
     * set where this fragment stops.
     */
    private var progress = ExerciseIndexEntity()
    var lessonId: String = "0"
    var exerciseViewModel: PhaseTestExerciseViewModel? = null
    private var oralRegion: Int = 0
    private var exerciseContainer: LinearLayout? = null
    var typeName: TextView? = null
    var topicName: TextView? = null
    private var exerciseView: BaseExerciseView? = null
    /**
     * Kept after submission so the retry dialog can send the same answer again.
     */
    var userAnswer: PhaseTestExerciseAnswer? = null
    private var loadingDialog: LoadingDialog? = null
    private var logExtra: String = ""


    override fun getContentViewLayoutId() = R.layout.ie

    override fun initData() {
        super.initData()
        // Null when the base class supplies some other view model type, and in that case every
        // submit and observer call is skipped.
        exerciseViewModel = viewModel as? PhaseTestExerciseViewModel
        val parent = parentFragment
        if (parent is PhaseTestDataProvider) {
            phaseData = parent.getExerciseFragmentData(exerciseType)
        }
        // Appends to the existing list instead of replacing it, so the field keeps the same
        // ArrayList instance.
        phaseData?.also {
            exercises += it.exerciseList
            lessonId = it.lessonId
            progress = it.indexEntity
            oralRegion = it.oralRegion
            logExtra = it.testInfo
        }
    }

    /**
     * With no current exercise, nothing is attached and audio is not started.
     */
    override fun initData(contentView: View?, savedInstanceState: Bundle?) {
        exerciseContainer = contentView?.findViewById(R.id.a1_)
        typeName = contentView?.findViewById(R.id.a0s)
        topicName = contentView?.findViewById(R.id.a0w)
        setupExerciseView()
        if (exerciseView != null) {
            attachExerciseView()
            startAudio()
        }

    }

    private fun setupExerciseView() {
        // When getCurrentExercise returns null, for example because the index is past the list,
        // exerciseView is left as it was.
        getCurrentExercise()?.let { exercise ->
            exerciseView = createExerciseView(exercise.type, context!!)
            exerciseView?.run {
                refreshViews()
                // Only fragments of exercise type 4 pass the oral region to the view.
                if (exerciseType == 4) {
                    setExerciseOralRegion(oralRegion)
                }
                // Registers this fragment as the view's PhaseTestCallback, which is how
                // onAnswerSubmitted and onNextClicked are reached.
                bindExercise(exercise, progress.progressIndex)
                bindExerciseChangeListener(this@PhaseTestExerciseFragment)
                setupListeners()
            }
            // The view model gets a 1-based position, so progressIndex 0 out of 20 is reported as
            // 1 of 20.
            exerciseViewModel?.updateTestInfo(exercise.type, progress.progressIndex + 1, progress.totalExerciseSize)
        }
    }

    /**
     * Any code not listed here falls back to a text-to-text choice view instead of failing.
     */
    private fun createExerciseView(type: Int, context: Context): BaseExerciseView = when (type) {
        1 -> TextToTextChoiceExerciseView(context)   //文字-文字
        66 -> AudioToImageChoiceExerciseView(context) //音频-图片
        65 -> AudioToAudioChoiceExerciseView(context) //音频-音频
        3 -> AudioToTextChoiceExerciseView(context)   //音频-文字
        67 -> ImageToTextChoiceExerciseView(context)   //图片-文字
        61 -> TextToAudioChoiceExerciseView(context)   //文字-音频
        58 -> WordToTextChoiceExerciseView(context)     //单词-文字
        4 -> EditWordExerciseView(context)                //拼写单词
        56 -> MatchVocabularyExerciseView(context)           //单词翻译配对
        57 -> GridLineExerciseView(context)             //连线配对
        51 -> TranslateExerciseView(context)       //翻译
        63 -> AudioToSpokenExerciseView(context)     //音频-口语
        59 -> SpeakSentenceExerciseView(context)              //口语练习
        54 -> SpellExerciseView(context)    //拼读练习
        else -> TextToTextChoiceExerciseView(context)
    }

    /**
     * Replaces whatever exercise was shown, fills the container with the new one, and starts its
     * timing span.
     */
    private fun attachExerciseView() {
        exerciseContainer?.removeAllViews()
        val layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        exerciseView?.layoutParams = layoutParams
        exerciseContainer?.addView(exerciseView)
        startTime = SystemClock.elapsedRealtime()
    }

    override fun initObservers() {
        // Both observers are tied to the fragment lifecycle, so updates only arrive while the
        // fragment is started.
        exerciseViewModel?.submitStateLiveData?.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                onStateChanged(t)
            }

            private fun onStateChanged(t: Int?) {
                // State 1 advances and state 2 offers a retry, each after closing the loading
                // dialog; any other value, such as the 0 set by moveToNextExercise, is ignored.
                when (t) {
                    1 -> {
                        hideLoading()
                        moveToNextExercise()
                    }
                    2 -> {
                        hideLoading()
                        showRetryDialog()
                    }
                }
            }
        })
        exerciseViewModel?.indexBarEntityLiveData?.observe(this, object : Observer<PhaseTestExerciseViewModel.IndexBarEntity> {
            override fun onChanged(t: PhaseTestExerciseViewModel.IndexBarEntity?) {
                onIndexBarChanged(t)
            }

            private fun onIndexBarChanged(t: PhaseTestExerciseViewModel.IndexBarEntity?) {
                typeName?.text = t!!.description
                topicName?.text = t!!.index
            }
        })
    }

    /**
     * Only audio exercise views get the play callback and the submit-button alpha update.
     */
    private fun startAudio() {
        (exerciseView as? BaseAudioExerciseView)?.run {
            bindPlayCallback()
            updateSubmitAlpha()
        }
    }

    /**
     * Time-limited audio exercises get audio state 3 every time the page is shown.
     */
    override fun onPageShown() {
        (exerciseView as? BaseAudioExerciseView)?.apply {
            if (isLimitTime()) {
                dispatchAudioState(3)
            }
        }
    }

    private fun moveToNextExercise() {
        // Resetting to 0, a value the observer ignores, leaves no success value behind that could
        // advance the test twice.
        exerciseViewModel?.submitStateLiveData?.value = 0
        // Either boundary ends the fragment: with 10 objective and 15 total exercises, the index
        // reaching 10 or 15 hands completion to the parent if it is a PhaseTestIntroCallback.
        progress.progressIndex++
        if (progress.progressIndex == progress.objectiveExerciseSize || progress.progressIndex == progress.totalExerciseSize) {
            (parentFragment as? PhaseTestIntroCallback)?.onExercisesCompleted()
        } else {
            setupExerciseView()
            if (exerciseView != null) {
                attachExerciseView()
                startAudio()
            }
        }
    }

    override fun onAnswerSubmitted(answer: PhaseTestExerciseAnswer) {
        userAnswer = answer
        showLoading()
        // Adds the current span to time saved from earlier spans, so time spent stopped is
        // excluded. For example, attached at 1000 ms, stopped at 4000, resumed at 10000 and
        // submitted at 12000 gives 3000 + 2000 = 5000.
        elapsedTime += SystemClock.elapsedRealtime() - startTime
        answer.timeCost = elapsedTime.toInt()
        // The result comes back later through submitStateLiveData, while the log call runs
        // straight away, with the index still pointing at the submitted exercise.
        exerciseViewModel?.submitUserAnswer(answer, lessonId)
        PhaseTestLogger.instance.reportCommitAnswer(exerciseType, answer.score, elapsedTime, progress.progressIndex, getCurrentExercise()?.type, userAnswer?.exerciseId, logExtra)
        // Cleared after logging so the next exercise starts from zero; startTime restarts here
        // and again when the next exercise is attached.
        elapsedTime = 0L
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * Time on the current exercise so far, read without changing any state.
     */
    override fun getStartDelay() = elapsedTime + SystemClock.elapsedRealtime() - startTime


    /**
     * Stops audio with state 4, then finishes the host activity.
     */
    override fun observeLoadingState() {
        dispatchAudioState(4)
        activity?.finish()
    }

    /**
     * Creates the dialog lazily and only when an activity is attached; a call while it is already
     * showing does nothing, so repeated submits do not stack dialogs.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity ?: return)
        }
        if (loadingDialog?.isShowing == true) return
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    /**
     * Scoped to this fragment, so the view model lives only as long as the fragment does.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(PhaseTestExerciseViewModel::class.java)
    }

    override fun onNextClicked() {
        dispatchAudioState(0)
    }

    /**
     * Each resume starts a new span; time spent stopped was already added by onStop.
     */
    override fun onResume() {
        super.onResume()
        startTime = SystemClock.elapsedRealtime()
        StatisticsTracker.startTracking(lessonId, 3)
    }

    override fun onStop() {
        // Audio gets state 1 before the base stop logic runs.
        dispatchAudioState(1)
        super.onStop()
        // Adds the span since the last start mark, so time in the background is not counted.
        elapsedTime += SystemClock.elapsedRealtime() - startTime
        StatisticsTracker.stopTracking(lessonId, 3)
    }

    override fun onDestroy() {
        // Audio gets state 2 before the base destroy logic runs.
        dispatchAudioState(2)
        super.onDestroy()
    }

    private fun dispatchAudioState(state: Int) {
        (exerciseView as? BaseAudioExerciseView)?.onLifecycleEvent(state)
    }

    /**
     * With exercise type 2 the index reads the list directly. Otherwise the list begins after the
     * objective exercises, so with objectiveExerciseSize 10 an index of 12 reads element 2.
     * Indices out of range give null.
     */
    private fun getCurrentExercise(): Exercise? = if (exerciseType == 2) {
        exercises.getOrNull(progress.progressIndex)
    } else {
        exercises.getOrNull(progress.progressIndex - progress.objectiveExerciseSize)
    }

    override fun getPageName(): String {
        val exercise = getCurrentExercise()
        // The type is written as text, and the type and id come from getCurrentExercise, so either
        // may be null.
        return createJsonObject("{}").put("index", progress.progressIndex).put("type", exercise?.type?.toString()).put("exercise_id", exercise?.exerciseId).toString()
    }

    /**
     * Does nothing without a context. The dialog cannot be dismissed by an outside touch, so the
     * user must choose exit or retry.
     */
    private fun showRetryDialog() {
        context?.let { ImitateIOSDialog(it) }?.apply {
            setContent(getString(R.string.a50))
            setNegativeButton(getString(R.string.a4y), RetryDialogExitListener(this, this@PhaseTestExerciseFragment))
            setPositiveButton(getString(R.string.a4z), RetryDialogRetryListener(this, this@PhaseTestExerciseFragment))
            setAccentColor(getColor(R.color.kz))
            setCanceledOnTouchOutside(false)
            bindData()
        }?.show()
    }

    private class RetryDialogExitListener(private val dialog: ImitateIOSDialog, private val fragment: PhaseTestExerciseFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Closes the dialog and the whole activity, leaving the test.
            dialog.dismiss()
            fragment.activity?.finish()
        }
    }

    private class RetryDialogRetryListener(private val dialog: ImitateIOSDialog, private val fragment: PhaseTestExerciseFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Sends the stored answer again unchanged, including the timeCost set at first submit,
            // without logging it again; with no stored answer it only closes the dialog.
            dialog.dismiss()
            fragment.userAnswer?.let { answer ->
                fragment.showLoading()
                fragment.exerciseViewModel?.submitUserAnswer(answer, fragment.lessonId)
            }
        }
    }

    override fun clearViewCache() {
        // Called from onDestroyView so that views from a destroyed layout are not returned later.
        viewCache27?.clear()
    }

    private var viewCache27: HashMap<Int, View?>? = null

    /**
     * Looks up a view by id and caches the result.
     */
    override fun getCachedView(id: Int): View? {
        // The map is created on the first lookup.
        if (viewCache27 == null) {
            viewCache27 = HashMap()
        }
        // A cached null counts as a miss, so an id that is not found is searched again on every
        // call.
        var view = viewCache27!![id]
        if (view == null) {
            // Without a fragment view this returns null and caches nothing.
            view = getView() ?: return null
            view = view.findViewById(id)
            viewCache27?.put(id, view)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
