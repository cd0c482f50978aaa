package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.masterclass.exercise.mainprocess.choose.ChooseView
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.sort.ExerciseComponent
import com.renrazo.masterclass.exercise.mainprocess.spell.ExerciseView
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.utils.AudioStructConverter

/**
 * One master class exercise as a chat of rows: the stem rows (audio, text, image), then the
 * option panel; once the answer is complete the panel shows what was right, the user's row gives
 * the right answer, a feedback row says whether the answer was right, and the note row explains.
 *
 * Subclasses build the rows: createOptionView adds the stem rows to stemViewList (the names are
 * the other way round in every subclass), createStemViews makes the option panel (optionView);
 * a stem the user fills in is stemViewOperable.
 */
open class MasterClassExerciseBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OralExerciseView {

    /** Told once the exercise has ended, with whether it was answered right. */
    interface ExerciseEndListener {
        fun onExerciseEnd(correct: Boolean)
    }

    var entity: ExerciseEntity? = null
    var exeType: Int = 0
    var optionView: View? = null
    var stemViewOperable: ExerciseView? = null
    val stemViewList: MutableList<View> = mutableListOf()
    var userView: View? = null
    var feedbackView: MasterClassExerciseFeedbackView? = null
    var noteView: MasterClassExerciseNoteView? = null
    var exerciseEndListener: ExerciseEndListener? = null
    internal var currentStage: ExerciseStage = ExerciseStage.Guide
    private val audioPlayer = AudioPlayer(context, "master_class_exercise")

    /** The player of the rows' audio (the stem, the user's recording). */
    val playback: AudioPlayer get() = audioPlayer

    /** Whether the audio buttons play; an oral exercise turns them off while it records. */
    var audioViewEnable: Boolean = true

    /** Set once a wrong answer led to a second round. */
    var isRedoing: Boolean = false

    /** isRedoing under its other name (its JVM setter would clash with isRedoing's). */
    var redoing: Boolean
        @JvmName("getRedoingAlias") get() = isRedoing
        @JvmName("setRedoingAlias") set(value) {
            isRedoing = value
        }

    /** The stem row that says the stem with its audio, where the exercise has one. */
    var stemTextVoiceView: View? = null

    /** The row whose audio the exercise plays by itself, where it has one. */
    var autoPlayAudioView: ExerciseBindable? = null

    val onOptionCompleteListener: OptionCompleteListener = object : OptionCompleteListener {
        override fun onOptionComplete(isComplete: Boolean) {
            if (isComplete && currentStage == ExerciseStage.Option) {
                changeStage(ExerciseStage.User)
            }
        }
    }

    val onAudioViewClickListener: AudioClickListener = object : AudioClickListener {
        override fun onAudioViewClick(view: CoveredLottieView?, audioEntity: AudioStructEntity?, audioLocalUrl: String?) {
            if (!audioViewEnable) return
            val audio = if (audioLocalUrl.isNullOrEmpty()) audioEntity else AudioStructEntity("", audioLocalUrl)
            audioPlayer.play(audio, audio?.vid, 0)
        }
    }

    private var laidOut = false

    /**
     * The layout is made once the view is on its page (or at the first bind), not in the
     * constructor: a subclass keeps the views it looks up in its own fields, which its constructor
     * would set back after this one ran. The page makes it before the first bind, since a
     * subclass's bindEntity hands its listeners to those views before it calls this class's.
     */
    fun ensureLayout() {
        if (laidOut) return
        laidOut = true
        initLayout()
    }

    open fun initLayout() {
        orientation = VERTICAL
    }

    /** Where the rows go: the layout's row list, or this view. */
    private val rowContainer: ViewGroup
        get() = findViewById(R.id.masterclass_exercise_rows) ?: this

    override fun bindEntity(entity: ExerciseEntity?) {
        ensureLayout()
        this.entity = entity
        exeType = entity?.lessonNode?.exerciseNode?.exercise?.exeType ?: 0
        rowContainer.removeAllViews()
        stemViewList.clear()
        optionView = null
        stemViewOperable = null
        setUpExercise()
    }

    open fun setUpExercise() {
        createOptionView()
        createStemViews()
        createUserView()
        createFeedbackView()
        createNoteView()
        addViewsToContainer()
        onExerciseLoaded()
        startStage()
    }

    open fun onExerciseLoaded() {}

    open fun startStage() {
        changeStage(ExerciseStage.Stem)
        changeStage(ExerciseStage.Option)
    }

    /** Stem rows that take both text and voice in one row: a stem with text and audio. */
    open fun isSpecialExercise(): Boolean {
        val exercise = entity?.lessonNode?.exerciseNode?.exercise
        return !exercise?.stem.isNullOrEmpty() && exercise?.questionAudio != null
    }

    /** Builds the stem rows; see the class comment. */
    open fun createOptionView() {}

    /** Builds the option panel; see the class comment. */
    open fun createStemViews() {}

    /** The row that introduces the exercise; the master class exercises have none. */
    open fun createGuideView() {}

    open fun createStemTextVoiceView() {
        val exercise = entity?.lessonNode?.exerciseNode?.exercise ?: return
        val view = MasterClassExerciseTextVoiceView(context)
        view.bindExercise(entity)
        view.setText(exercise.stem)
        view.setAudioEntity(exercise.questionAudio?.let { AudioStructConverter.toEntity(it) })
        view.setOnAudioViewClickListener(onAudioViewClickListener)
        addStemView(view)
    }

    open fun createStemAudioView() {
        if (entity?.lessonNode?.exerciseNode?.exercise?.questionAudio == null) return
        val view = MasterClassExerciseAudioView(context)
        view.setOnAudioViewClickListener(onAudioViewClickListener)
        view.bindData(entity)
        addStemView(view)
    }

    open fun createStemTextView() {
        val stem = entity?.lessonNode?.exerciseNode?.exercise?.stem
        if (stem.isNullOrEmpty()) return
        val view = MasterClassExerciseTextView(context)
        view.bindExercise(entity)
        view.setStemText(stem)
        addStemView(view)
    }

    open fun createStemImageView() {
        if (entity?.lessonNode?.exerciseNode?.exercise?.stemImg.isNullOrEmpty()) return
        val view = MasterClassExerciseImageView(context)
        view.bindData(entity)
        addStemView(view)
    }

    /** The sentence to say, masked until its tips are tapped, when the stem doesn't show it. */
    open fun createStemHiddenTextView() {
        val exercise = entity?.lessonNode?.exerciseNode?.exercise ?: return
        val text = exercise.oralAnswer?.text
        if (text.isNullOrEmpty() || text == exercise.stem) return
        val view = MasterClassExerciseHiddenTextView(context)
        view.bindData(entity)
        view.setEnText(text)
        addStemView(view)
    }

    private fun addStemView(view: View) {
        visible(view, false)
        stemViewList.add(view)
    }

    open fun createUserView() {
        val view = MasterClassExerciseUserView(context)
        view.setOnAudioViewClickListener(onAudioViewClickListener)
        AvatarDataMapper.isDialogue = !entity?.lessonNode?.exerciseNode?.exercise?.exeDialogue?.sentences.isNullOrEmpty()
        view.bind(entity)
        // A dialogue's user view shows the learner's line (masked) while the learner answers.
        visible(view, AvatarDataMapper.isDialogue)
        userView = view
    }

    open fun createFeedbackView() {
        val view = MasterClassExerciseFeedbackView(context)
        view.bindData(entity)
        visible(view, false)
        feedbackView = view
    }

    open fun createNoteView() {
        val view = MasterClassExerciseNoteView(context)
        view.setOnAudioViewClickListener(onAudioViewClickListener)
        view.bindExercise(entity)
        visible(view, false)
        noteView = view
    }

    open fun addViewsToContainer() {
        val rows = stemViewList + listOfNotNull(optionView, userView, feedbackView, noteView)
        for (row in rows) {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(16.toPx(), 0, 16.toPx(), 0)
            rowContainer.addView(row, params)
        }
    }

    internal open fun changeStage(stage: ExerciseStage) {
        currentStage = stage
        when (stage) {
            ExerciseStage.Guide -> {}
            ExerciseStage.Stem -> stemViewList.forEach { visible(it, true) }
            ExerciseStage.Option -> {
                visible(optionView, true)
                // With no panel to answer in (a spoken answer), the exercise waits for the answer.
                if (optionView == null && stemViewOperable == null) currentStage = ExerciseStage.User
            }
            ExerciseStage.User -> {
                showOptionResult()
                visible(userView, true)
                changeStage(ExerciseStage.Feedback)
            }
            ExerciseStage.Feedback -> {
                feedbackView?.setTextData(context.getString(
                    if (isOptionChecked()) R.string.masterclass_exercise_right else R.string.masterclass_exercise_wrong))
                visible(feedbackView, true)
                changeStage(ExerciseStage.Note)
            }
            ExerciseStage.Note -> {
                visible(noteView, true)
                scrollToBottom()
                changeStage(ExerciseStage.End)
            }
            ExerciseStage.Redo -> {
                (optionView as? ChooseView)?.resetOptions()
                (optionView as? ExerciseComponent)?.reset()
                stemViewOperable?.reset()
                visible(userView, false)
                visible(feedbackView, false)
                visible(noteView, false)
                changeStage(ExerciseStage.Option)
            }
            ExerciseStage.End -> exerciseEndListener?.onExerciseEnd(isOptionChecked())
        }
    }

    /** The option panel (or the filled-in stem) shows which picks were right. */
    private fun showOptionResult() {
        (optionView as? ChooseView)?.refreshOptions()
        (optionView as? ExerciseComponent)?.showAnswers()
        stemViewOperable?.showResult()
    }

    /** Whether the answer is right. */
    override fun isOptionChecked(): Boolean {
        (optionView as? ChooseView)?.let { return it.isAnswerCorrect() }
        (optionView as? ExerciseComponent)?.let { return it.isCorrect() }
        return stemViewOperable?.isOptionChecked() ?: false
    }

    /** Whether this is the second round after a wrong answer. */
    fun isRedoRound(): Boolean = isRedoing

    /** The score of a spoken answer; 0 for the exercises that are not spoken. */
    open fun getOralScore(): Int = 0

    /** Ends what plays before a recording starts: the rows' audio. */
    fun finishRecording() {
        pauseView()
    }

    /** A new answer is being given: the last one's rows go. */
    open fun hideUserAndFeedbackViews() {
        visible(userView, false)
        visible(feedbackView, false)
    }

    /** Shows a row, scrolls to it and runs the next step once it has been seen a moment. */
    fun visibleWithDelayedAction(view: View?, action: () -> Unit) {
        visible(view, true)
        scrollToBottom()
        postDelayed({ action() }, STEP_DELAY_MS)
    }

    open fun findCachedView(id: Int): View? = findViewById(id)

    /** The text of a bottom button, for the exercises that have one. */
    open fun notifyBottomBtn(text: String, isSucceed: Boolean, isAnimator: Boolean) {}

    open fun hideOptionView() {
        visible(optionView, false)
    }

    /** The page leaves: audio stops. */
    open fun pauseView() {
        audioPlayer.stop()
        stemViewList.forEach { (it as? ExerciseItem)?.stopAudio() }
    }

    open fun resumeView() {}

    fun visible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Scrolls the page that holds this exercise so that the row's top shows. */
    fun scrollToView(view: View?) {
        view ?: return
        var parent = parent
        while (parent != null) {
            val scroller = parent
            if (scroller is ScrollView || scroller is NestedScrollView) {
                val target = scroller as ViewGroup
                target.post {
                    val rect = android.graphics.Rect()
                    view.getDrawingRect(rect)
                    target.offsetDescendantRectToMyCoords(view, rect)
                    target.scrollTo(0, rect.top)
                }
                return
            }
            parent = scroller.parent
        }
    }

    /** Scrolls the page that holds this exercise to its end. */
    fun scrollToBottom() {
        var parent = parent
        while (parent != null) {
            val scroller = parent
            when (scroller) {
                is ScrollView -> { scroller.post { scroller.fullScroll(View.FOCUS_DOWN) }; return }
                is NestedScrollView -> { scroller.post { scroller.fullScroll(View.FOCUS_DOWN) }; return }
            }
            parent = scroller.parent
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ensureLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        audioPlayer.release()
    }

    companion object {
        private const val STEP_DELAY_MS = 500L
    }
}
