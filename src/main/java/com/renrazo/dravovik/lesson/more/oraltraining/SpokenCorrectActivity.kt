/*
 * Shows a card that slides up from the bottom with a horizontally paged list of vocabulary items,
 * where each word can be heard, recorded and scored. The presenter loads the words and hands them
 * to showVocabularies. From then on the activity keeps currentPosition matched to the snapped card
 * and drives the record, replay and next controls exposed by the embedded SpokenView. Each time
 * paging settles, a debounced runnable plays the centred word's audio. Recording paths are kept
 * per card position so the record state can be restored when the user scrolls back, and those
 * files are deleted on destroy.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import bolts.Task
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.router.annotation.RouteUri
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.base.utility.MainHandler
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.commonlib.kt.toPx
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.lesson.R
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.common.event.EventLogger
import org.json.JSONObject
import java.io.File

@RouteUri("//lesson/detail_spoken_vocabulary_playing")
class SpokenCorrectActivity : OlBaseActivity(), SpokenCorrectView {
    /**
     * Root of the card that slides in and out. It is made clickable in initActions so that taps on
     * it do not fall through to rootView, whose click listener closes the screen.
     */
    private var cardLayout: ConstraintLayout? = null
    private var rootView: View? = null
    private var closeBtn: View? = null
    private var title: TextView? = null
    private var correctWordTip: TextView? = null
    private var wordCountBlack: TextView? = null
    private var wordCountGray: TextView? = null
    /**
     * These bottom-bar views are not looked up in this layout. They are taken from spokenView in
     * initViews, so they stay null if spokenView is missing.
     */
    private var recordBtn: LottieAnimationView? = null
    private var waveIv: LottieAnimationView? = null
    private var recordText: TextView? = null
    private var recordVoiceBtn: LottieAnimationView? = null
    private var recordVoiceText: TextView? = null
    private var nextBtn: ImageView? = null
    private var nextText: TextView? = null

    private var recyclerView: RecyclerView? = null
    private var snapHelper: SnapHelper? = null
    private var adapter: SpokenCorrectCardAdapter? = null
    /**
     * Plays the word on the currently snapped card. It is only ever posted through scheduleSnap
     * and is removed again in onDestroy.
     */
    private var snapRunnable: Runnable? = null
    private var totalCount: Int = 0
    /**
     * Index of the card the bottom bar and engine callbacks act on. It is set by showVocabularies,
     * by the scroll listener when scrolling goes idle, and ahead of time by the next button.
     */
    private var currentPosition: Int = 0
    /**
     * Position before the last settled scroll. It is compared with currentPosition so that a
     * settle that lands on the same card does not replay its audio.
     */
    private var lastPosition: Int = 0
    /**
     * Set by the next button so that the next idle scroll event skips its own scheduleSnap,
     * because the button has already scheduled playback.
     */
    private var autoNext: Boolean = false

    var spokenView: SpokenView? = null
        private set

    /**
     * Maps a card position to the audio path returned by the engine for that card. A position
     * without an entry or with an empty path is treated as not yet recorded.
     */
    private val audioPaths: HashMap<Int, String> = hashMapOf()

    override fun translucentStatusBar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun getActivityAnimType(): Int {
        return 1
    }

    override fun initViews() {
        cardLayout = findViewById(R.id.card_layout)
        rootView = findViewById(R.id.activity_root_view)
        closeBtn = findViewById(R.id.close_btn)
        title = findViewById(R.id.title)
        correctWordTip = findViewById(R.id.correct_word_tip)
        wordCountBlack = findViewById(R.id.word_count_black)
        wordCountGray = findViewById(R.id.word_count_gray)

        spokenView = findViewById(R.id.spoken_view)
        waveIv = spokenView?.waveIv
        recordBtn = spokenView?.recordBtn
        recordText = spokenView?.recordText
        recordVoiceBtn = spokenView?.recordVoiceBtn
        recordVoiceText = spokenView?.recordVoiceText
        nextBtn = spokenView?.nextBtn
        nextText = spokenView?.nextText

        recyclerView = findViewById(R.id.recycler_view)

        // Selects word-level scoring in the engine. The engine reads the word and id of the
        // current card through refText and sessionId below.
        spokenView?.setEvalType("en.word.score")
        // Both playback callbacks reset the voice animation on the current card and clear the
        // adapter's playing vocabulary, so only one source appears active at a time.
        spokenView?.setPlayCallbacks({
            clearCurrentVocabulary()
        }, {
            clearCurrentVocabulary()
        })
        spokenView?.setOnenginCallBack(object : SpokenView.SpokenEngineCallback {
            override val isReportable: Boolean get() {
                return false
            }

            // After a recording is scored, the replay button is enabled and the record button goes
            // back to its static icon with "record again" text. The path is stored under
            // currentPosition so it can be restored after scrolling.
            override fun onRecordCompleted(testResult: String, score: Int, audioUrl: String, passed: Boolean) {
                recordVoiceBtn?.isEnabled = true
                context?.resources?.let {
                    recordText?.text = it.getString(R.string.record_again)
                    recordText?.setTextColor(it.getColor(R.color.n400))
                }
                recordBtn?.cancelAnimation()
                recordBtn?.setImageDrawable(resources.getDrawable(R.drawable.oral_record_voice))

                playScoreAnimation(score, passed)
                audioPaths[currentPosition] = audioUrl
            }


            override val refText: String? get() {
                val vocabulary = adapter?.getItem(currentPosition)
                return vocabulary?.target
            }

            override val sessionId: String? get() {
                val vocabulary = adapter?.getItem(currentPosition)
                return vocabulary?.vocabularyId
            }

            override fun getLessonId(): String {
                // The cast assumes createPresenter produced a SpokenCorrectPresenter, as it does
                // below.
                return (presenter as SpokenCorrectPresenter).lessonId
            }

            override val trackInfo: String get() {
                return (presenter as SpokenCorrectPresenter).pageId
            }

            override fun getPageId(): String {
                // An empty or null lessonType maps to "vip_classic" and anything else to
                // "week_review". The same mapping is repeated in the click event properties in
                // initBottomBar.
                return if (TextUtils.isEmpty((presenter as SpokenCorrectPresenter).lessonType)) {
                    "vip_classic"
                } else {
                    "week_review"
                }
            }
        })
    }

    override fun initActions() {
        spokenView?.showHint()
        initBottomBar()
        cardLayout?.isClickable = true
        rootView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                closeWithAnimation()
            }
        })
        // Starts the slide-up animation of the card before the list is populated. The slide-down
        // counterpart is in closeWithAnimation.
        showCardAnimation()
        closeBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                closeWithAnimation()
            }
        })
        // With PagerSnapHelper on a horizontal LinearLayoutManager, each fling settles on exactly
        // one card, and findSnapView then returns that card.
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = SpokenCorrectCardAdapter()
        adapter?.bindSpokenView(spokenView, (presenter as SpokenCorrectPresenter).pageId)

        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the settled state is handled, so the counter, the buttons and playback
                // update once per swipe rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val current = snapHelper?.findSnapView(recyclerView.layoutManager)?.let { view ->
                        recyclerView.getChildLayoutPosition(view)
                    } ?: 0
                    lastPosition = currentPosition
                    currentPosition = current
                    wordCountBlack?.text = (currentPosition + 1).toString()
                    // 最后一个时按钮变色，切换文案
                    if (currentPosition < (totalCount - 1)) {
                        nextBtn?.isEnabled = true
                        nextBtn?.isSelected = false
                        nextText?.text = context?.resources?.getString(R.string.next_one)
                    } else {
                        nextBtn?.isEnabled = true
                        nextBtn?.isSelected = true
                        nextText?.text = context?.resources?.getString(R.string.note_edit_finish)
                    }
                    val recordVoice = audioPaths[currentPosition]
                    // A missing entry in audioPaths gives null, which TextUtils.isEmpty treats as
                    // empty. That card therefore shows "click to record" with replay disabled.
                    if (TextUtils.isEmpty(recordVoice)) {
                        recordBtn?.isEnabled = true
                        recordBtn?.isSelected = true

                        context?.resources?.let {
                            recordText?.text = it.getString(R.string.click_record)
                            recordText?.setTextColor(it.getColor(R.color.n400))
                        }

                        recordVoiceBtn?.isEnabled = false
                    } else {
                        recordBtn?.isEnabled = true
                        recordBtn?.isSelected = true
                        context?.resources?.let {
                            recordText?.text = it.getString(R.string.record_again)
                            recordText?.setTextColor(it.getColor(R.color.n400))
                        }

                        recordVoiceBtn?.isEnabled = true
                    }
                    // Passes the stored path, or an empty string, together with the vocabulary id,
                    // so that replay plays this card's own recording.
                    spokenView?.setRecordVoice(recordVoice
                            ?: "", adapter?.getItem(currentPosition)?.vocabularyId
                            ?: "")
                    // Scrolls started by the next button schedule playback themselves
                    if (autoNext) {
                        autoNext = false
                        return
                    }
                    // A settle on the same card (lastPosition equal to currentPosition) does not
                    // restart its audio.
                    if (currentPosition != lastPosition) {
                        scheduleSnap(200)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                linearLayoutManager?.findFirstCompletelyVisibleItemPosition()
            }
        })
        snapRunnable = Runnable {
            // Stops any audio already playing before the snapped word is played, so that clips
            // never overlap.
            AudioPlaybackController.stopPlayback()
            val vocabulary = adapter?.getItem(currentPosition)
            var container: CoveredLottieView? = null
            if (adapter != null) {
                // The voice animation container is looked up inside the snapped card view. It
                // stays null if no card has snapped yet.
                container = snapHelper?.findSnapView(recyclerView?.layoutManager)?.findViewById(R.id.lottie_voice_layout)
            }
            adapter?.playVocabulary(vocabulary, container)
        }
        (presenter as SpokenCorrectPresenter).loadVocabularies()
    }

    override fun initData() {
        super.initData()
        // Logs a card-shown event once when the screen's data is initialised.
        val props = JSONObject().apply {
            put("content", "oral_redress_detail")
        }
        EventLogger.logEvent("notice_card_show", props)
    }

    private fun showCardAnimation() {
        cardLayout?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in))
    }

    fun closeWithAnimation() {
        // Releases the spoken view before the exit animation starts. finish() runs only when the
        // slide-down animation ends, so the card visibly leaves first.
        spokenView?.release()
        AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    finish()
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
            cardLayout?.startAnimation(this)
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.spoken_correct_layout
    }

    override fun createPresenter(context: Context?): SpokenCorrectPresenter {
        return SpokenCorrectPresenter(context)
    }

    override fun onBackPressed() {
        closeWithAnimation()
    }

    override fun onStop() {
        super.onStop()
        spokenView?.pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending playback post, so snapRunnable cannot run against a destroyed
        // activity.
        MainHandler.getInstance().removeCallbacks(snapRunnable)
        adapter?.clearVocabulary()
        // Deletes every recorded file on a background thread, skipping empty paths and files that
        // no longer exist.
        Task.callInBackground {
            for ((_, path) in audioPaths) {
                if (!TextUtils.isEmpty(path)) {
                    val file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
        spokenView?.cancelTimeout()
        // Reports the session as dropped whenever the activity is destroyed.
        spokenView?.notifyResult("drop_out")
    }

    private fun scheduleSnap(delay: Long) {
        // Removing the runnable before posting it acts as a debounce: when several settles happen
        // within the delay, only the last one triggers playback.
        MainHandler.getInstance().removeCallbacks(snapRunnable)
        MainHandler.getInstance().postDelayed(snapRunnable, delay)
    }

    override fun needSetStatusBar(): Boolean {
        return false
    }

    override fun showVocabularies(list: List<VocabularyEntity>, index: Int) {
        spokenView?.let {
            // Evaluation is enabled when the presenter's mode is 1 or when the spoken module
            // reports itself enabled.
            val enabled = (presenter as SpokenCorrectPresenter).mode == 1 || ModuleManager.getSpokenModule()?.isEnabled == true
            it.setEvalEnabled(enabled, (presenter as SpokenCorrectPresenter).evalLimit)
        }
        adapter?.setNewData(list)
        totalCount = list.size
        // Clamps the requested start index. Example: index 5 with 3 words becomes 0, and index -1
        // also becomes 0.
        currentPosition = if (index < 0 || totalCount <= index) 0 else index
        if (totalCount > 0) {
            // A single word hides the counter. Otherwise it reads, for example, "3" and "/5" for
            // position 2 of 5 words.
            if (totalCount == 1) {
                wordCountBlack?.visibility = View.GONE
                wordCountGray?.visibility = View.GONE
            } else {
                wordCountBlack?.visibility = View.VISIBLE
                wordCountGray?.visibility = View.VISIBLE
                wordCountBlack?.text = (currentPosition + 1).toString()
                wordCountGray?.text = "/${totalCount}"
            }
            // 最后一个时按钮变色，切换文案
            if (totalCount == 1 || currentPosition == totalCount - 1) {
                nextBtn?.isEnabled = true
                nextBtn?.isSelected = true
                nextText?.text = context?.resources?.getString(R.string.note_edit_finish)
            }
        } else {
            // With an empty list, record, replay and next are all disabled, because no card exists
            // to act on.
            recordVoiceBtn?.isEnabled = false

            recordBtn?.isEnabled = false

            nextBtn?.isEnabled = false
            nextBtn?.isSelected = false
            nextText?.text = context?.resources?.getString(R.string.next_one)
        }
        if ((presenter as SpokenCorrectPresenter).pageId == "oral_redress_detail") {
            title?.text = "单词纠音"

            val tip = "有${totalCount}个单词需要重点关注发音，多听原声进行练习"
            val tipCount = "${totalCount}"
            // The colour span covers the first occurrence of the count's digits in the tip text,
            // which is where the count is inserted.
            val index = tip.indexOf(tipCount)
            val spannableString = SpannableString(tip)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFA634B")), index, index + tipCount.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            correctWordTip?.text = spannableString
            correctWordTip?.visibility = View.VISIBLE
        } else {
            title?.text = "有待提升"
            correctWordTip?.visibility = View.GONE
        }
        // Jumps to the start card without animation and then schedules playback of its word,
        // because this jump may not produce an idle scroll event.
        recyclerView?.scrollToPosition(currentPosition)
        scheduleSnap(200)
    }

    private fun initBottomBar() {
        // Puts the bottom bar in its idle state: replay disabled, record enabled, and "next"
        // unselected.
        spokenView?.updateRecordViews(false)

        recordVoiceBtn?.isEnabled = false

        recordBtn?.isEnabled = true

        nextBtn?.isEnabled = true
        nextBtn?.isSelected = false
        nextText?.text = context?.resources?.getString(R.string.next_one)
        recordBtn?.setImageDrawable(resources.getDrawable(R.drawable.oral_record_voice))
        // Tapping the wave stops the recording animation and shows the "recognizing" text and
        // animation on the record button until onRecordCompleted replaces them.
        spokenView?.setWaveClick {
            waveIv?.cancelAnimation()

            spokenView?.updateRecordViews(false)

            context?.resources?.let {
                recordText?.text = it.getString(R.string.recognizing_voice)
                recordText?.setTextColor(it.getColor(R.color.n400))
            }

            recordBtn?.setAnimation("recognize.json")
            recordBtn?.playAnimation()
        }
        // The first lambda clears the current word's playback state. The second logs the record
        // click and switches the views into recording mode with "click to stop" text.
        spokenView?.setRecordBtnClick({
            clearCurrentVocabulary()
        }, {
            val json = JSONObject().apply {
                put("lesson_id", (presenter as SpokenCorrectPresenter).lessonId)
                put("lesson_type", if (TextUtils.isEmpty((presenter as SpokenCorrectPresenter).lessonType)) {
                    "vip_classic"
                } else {
                    "week_review"
                })
                put("position", (presenter as SpokenCorrectPresenter).pageId)
                // The engine reported in the event depends on whether spokenView can evaluate at
                // the time of the click.
                put("engine", if (spokenView?.canEvaluate() == true) {
                    "ai_lab"
                } else {
                    "chisheng"
                })
            }
            EventLogger.logEvent("click_record", json)
            spokenView?.updateRecordViews(true)
            waveIv?.playAnimation()

            context?.resources?.let {
                recordText?.text = it.getString(R.string.click_stop)
                recordText?.setTextColor(it.getColor(R.color.n900))
            }
        })
        spokenView?.setNextBtnClick {
            // On any card but the last, the button pre-increments currentPosition, scrolls to that
            // card and schedules playback after 300 ms. It sets autoNext so the settle handler
            // does not schedule playback a second time. On the last card the button closes the
            // screen.
            if (currentPosition < totalCount - 1) {
                autoNext = true
                recyclerView?.let {
                    it.smoothScrollToPosition(++currentPosition)
                }
                scheduleSnap(300)
            } else {
                closeWithAnimation()
            }
        }
        // Logs the replay click and clears the current word's playback state, so the recording and
        // the word audio do not both appear active.
        spokenView?.setRecordVoiceBtnClick {
            val json = JSONObject().apply {
                put("lesson_id", (presenter as SpokenCorrectPresenter).lessonId)
                put("lesson_type", if (TextUtils.isEmpty((presenter as SpokenCorrectPresenter).lessonType)) {
                    "vip_classic"
                } else {
                    "week_review"
                })
                put("type", "word")
                put("position", (presenter as SpokenCorrectPresenter).pageId)
            }
            EventLogger.logEvent("click_record_play", json)
            clearCurrentVocabulary()
        }
    }

    private fun playScoreAnimation(score: Int, hasAud: Boolean) {
        // A passed result needs a score of at least 70, and an unpassed one needs at least 60.
        // Example: a score of 65 shows "come on" if passed is true, but "great" if passed is
        // false.
        val threshold = if (hasAud) {
            70
        } else {
            60
        }
        if (score >= threshold) {
            val greatPresenter = presenter as SpokenCorrectPresenter
            // The asset descriptor is opened only once and cached on the presenter, so later
            // scores reuse it.
            if (greatPresenter.greatDescriptor == null) {
                greatPresenter.greatDescriptor = assets?.openFd(greatPresenter.greatAssetPath)
            }
            playLottie("great.json")
            spokenView?.playAssetFile(greatPresenter.greatDescriptor)
        } else {
            if ((presenter as SpokenCorrectPresenter).comeOnDescriptor == null) {
                (presenter as SpokenCorrectPresenter).comeOnDescriptor = assets?.openFd((presenter as SpokenCorrectPresenter).comeOnAssetPath)
            }
            playLottie("come_on.json")
            spokenView?.playAssetFile((presenter as SpokenCorrectPresenter).comeOnDescriptor)
        }
    }

    private fun playLottie(animationName: String) {
        val pop = TipPopupWindow(context)
        pop.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        pop.setAnimation(animationName)
        // The popup is shown after 200 ms, unless the activity has started finishing by then.
        handler.postDelayed({
            if (isFinishing) {
                return@postDelayed
            }
            // Horizontal offset of the popup depends on the card's position in the list
            val leftMargin: Int
            // Example with 5 words: position 0 gets no offset, positions 1 to 3 get 6 dp, and
            // position 4 gets 12 dp. With 2 words the middle range is empty, so position 1 gets 12
            // dp.
            leftMargin = if (currentPosition == 0) {
                0
            } else if ((1..(totalCount - 2)).contains(currentPosition)) {
                6.toPx()
            } else {
                12.toPx()
            }
            pop.showAtLocation(rootView, Gravity.BOTTOM, leftMargin, 215.toPx())
        }, 200)
    }

    private fun clearCurrentVocabulary() {
        // Returns the adapter's active voice animation to its static image before the adapter's
        // vocabulary is cleared.
        adapter?.getLottieView()?.showStaticImage()
        adapter?.setVocabulary(null)
    }
}
