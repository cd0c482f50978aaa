/*
 * Runs a role-play speaking exercise. The presenter loads a dialogue, and the adapter shows its
 * sentences one at a time while the learner plays one chosen speaker. Lines spoken by other
 * speakers move forward with the next button or when their audio finishes. On the learner's own
 * lines, speech is recorded and scored by either the CAPT engine or the Chivox engine. Scores are
 * kept in testResults by sentence id, and the last recording's path is kept in recordPath;
 * together with the speaker comparison, these decide which buttons are enabled. When every
 * sentence has been shown, the next button submits the scores, and onCommitResult opens a
 * suggestion view or a review dialog depending on termDate.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import bolts.Continuation
import bolts.Task
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.l
import com.chivox.core.CoreService
import com.chivox.core.CoreType
import com.chivox.core.Engine
import com.chivox.core.OnCreateProcessListener
import com.chivox.core.OnLaunchProcessListener
import com.chivox.cube.pattern.Rank
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.backpress.BackPressHelper
import com.renrazo.base.chivox.ChivoxEngineManager
import com.renrazo.base.chivox.ChivoxErrors
import com.renrazo.base.chivox.ChivoxRefText
import com.renrazo.base.event.SpokenScoreEvent
import com.renrazo.base.monitor.PerfMonitor
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListHelper
import com.renrazo.base.settings.AppSettings
import com.renrazo.base.swipeback.SwipeBackHelper
import com.renrazo.base.swipeback.widget.SwipeBackLayout
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.JsonUtils
import com.renrazo.base.utility.PopupUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayCallback
import com.renrazo.dravovik.audio.LessonAudioPlayer
import com.renrazo.dravovik.component.capt.CaptEngineConfig
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.lesson.more.oraltraining.result.SpokenTrainingSuggestFragment
import com.renrazo.dravovik.lesson.step.LessonStepHelper
import com.renrazo.dravovik.lesson.widget.LinkTouchMovementMethod
import com.renrazo.dravovik.model.nano.CommitLessonSpokenScoreResponse
import com.renrazo.dravovik.model.nano.RespOfCommitLessonSpokenScore
import com.renrazo.dravovik.model.nano.SpokenScoreStruct
import com.renrazo.dravovik.review.ReviewDialog
import com.renrazo.speech.capt.CaptEngine
import com.renrazo.speech.capt.CaptListener
import com.ss.android.messagebus.BusProvider
import org.jetbrains.anko.textColor
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

/**
 * 口语测试
 */
@RouteFragment
class SpokenTrainingFragment : BasePageListFragment<SpokenTrainingPresenter, SpokenTrainingAdapter>(),
    BackPressHelper.OnBackPressedListener, SpokenTrainingView, CaptListener {
    /**
     * Animated view that replaces the record controls while recording; tapping it stops the
     * recording through onRecordClick.
     */
    private var waveView: LottieAnimationView? = null
    /**
     * Selects the CAPT engine, but only when isCaptReady is also true. It is read from AppSettings
     * in initServices and overwritten in onFinishLoading, where it becomes true only when
     * pageList.oralEngineType is 1.
     */
    private var isNewEngineMode = false

    override fun createPresenter(context: Context): SpokenTrainingPresenter {
        return SpokenTrainingPresenter(context)
    }

    override fun createAdapter(): SpokenTrainingAdapter {
        // The adapter is built with this fragment and the presenter's page list, which is the same
        // list the reveal logic below appends to.
        return SpokenTrainingAdapter(null, this, presenter.pageList)
    }

    /**
     * Chivox engine. It stays null until the creation callback in initChivoxEngine assigns it, and
     * startChivoxRecord treats null as a recording error.
     */
    var oralEngine: Engine? = null

    fun getAudioController(): LessonAudioPlayer? {
        return this.audioController
    }

    /**
     * Read in the audio-finished callback, which then clears it. While it is false there, a line
     * of the learner's own speaker gets no record, and the list is not scrolled. resetPractice
     * also clears it.
     */
    var isEngineReady = false
    /**
     * One player shared by the score feedback sounds and the learner's playback, so starting
     * either one stops the other. It is created lazily and released in releaseResources.
     */
    private var mediaPlayer: MediaPlayer? = null

    private var audioManager: AudioManager? = null
    /**
     * Set by onStop when sentence audio was playing, and consumed once by onResume to restart that
     * playback.
     */
    private var wasPlayingOnPause = false
    private var toolbarLayout: CommonToolbarLayout? = null
    private var progressView: View? = null
    private var recordButton: LottieAnimationView? = null
    private var recordTextView: TextView? = null
    private var myRecordButton: LottieAnimationView? = null
    private var myRecordTextView: TextView? = null
    private var nextButton: ImageView? = null
    private var nextTextView: TextView? = null
    private var roleHintView: TextView? = null
    private var restartHintView: TextView? = null
    /**
     * Created once in onFinishLoading. The toolbar action that opens it only exists after that
     * point.
     */
    private var rolePopup: RolePopupWindow? = null
    private var audioController: LessonAudioPlayer? = null

    /**
     * An empty string means no item is marked. It is cleared on every record, next, playback or
     * reset action.
     */
    private var lastRecordId: String = ""
    /**
     * 最后一次录音 地址
     */
    private var recordPath: String = ""
    /**
     * 测试分数结果集
     */
    private val testResults: HashMap<String, String> = hashMapOf()

    /**
     * Created on the first successful commit with an empty termDate, then reused.
     */
    private var suggestDialog: StudyPlanMakeView? = null

    private var reviewDialog: ReviewDialog? = null

    /**
     * Comes from the "term_date" extra. When empty, events report "vip_classic" and a commit shows
     * the suggestion view; otherwise events report "week_review" and the review dialog is shown.
     */
    private var termDate: String = ""

    fun setLastRecordId(id: String) {
        lastRecordId = id
    }

    fun getLastRecordId(): String = lastRecordId

    /**
     * Returns the live map rather than a copy, so callers that modify it change the scores this
     * fragment will submit.
     */
    fun getTestResults(): HashMap<String, String> = testResults

    fun setRecordPath(path: String) {
        this.recordPath = path
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.onCreateReady()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the page key "spokenTraining", the same key given to PerfMonitor in onResume and
        // onDestroyView.
        return PageListHelper.create("spokenTraining", super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun initServices() {
        super.initServices()
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        termDate = extraParams.getString("term_date")

        // Default engine choice before any data arrives; onFinishLoading replaces it with the page
        // list's oralEngineType.
        isNewEngineMode = AppSettings.isNewEngine()
    }

    override fun getLayoutId(): Int {
        return R.layout.spoken_fragment_layout
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Kept as the parent view that showFeedbackPopup shows its popups at.
        rootView = view
        // The header is added before data loads; its text is filled in onFinishLoading once the
        // current speaker is known.
        addRoleHintHeader()

        waveView = view?.findViewById<LottieAnimationView>(R.id.wave)
        toolbarLayout = view?.findViewById(R.id.toolbar)
        progressView = view?.findViewById(R.id.progress)
        recordButton = view?.findViewById(R.id.record_btn)
        recordTextView = view?.findViewById(R.id.record_text)
        myRecordButton = view?.findViewById(R.id.my_record_btn)
        myRecordTextView = view?.findViewById(R.id.my_record_text)
        nextButton = view?.findViewById(R.id.next_btn)
        nextTextView = view?.findViewById(R.id.next_text)

        audioController = LessonAudioPlayer(context!!)
        audioController?.setListener(object : AudioPlayCallback.SimpleListener() {
            override fun onFinished() {
                audioController?.stop()
                setLastRecordId("")
                var shouldScroll = true
                if (presenter?.pageList?.currentSentence?.speaker != presenter?.pageList?.currentSpeaker) {
                    presenter.addRecord(presenter.pageList.currentSentence?.sentenceId
                            ?: "", presenter.pageList.currentSentence?.speaker ?: "", "")
                    removeRestartFooter()
                    // data.size is the number of sentences already shown, so it is also the index
                    // of the next one. With 10 sentences and 4 shown, sentences[4] is appended and
                    // the progress bar moves to step 5 of 10.
                    if (mQuickAdapter.data.size < (presenter?.pageList?.sentences?.size ?: 0)) {
                        val sentence = presenter?.pageList?.sentences?.get(mQuickAdapter.data.size)
                        mQuickAdapter.data.add(sentence)
                        presenter?.pageList?.currentSentence = sentence
                        updateProgress(mQuickAdapter.data.size)
                        nextButton?.isEnabled = sentence?.speaker != presenter.pageList.currentSpeaker
                        recordButton?.isEnabled = sentence?.speaker == presenter.pageList.currentSpeaker
                    }
                    // 判断是否已结束
                    val sentenceSize = mQuickAdapter.data.size
                    // If all sentences are shown and the last one is not the learner's, there is
                    // nothing left to record. currentSentence becomes null and the next button
                    // becomes the finish button.
                    if (presenter?.pageList?.sentences?.size == sentenceSize) {
                        if (presenter.pageList.currentSpeaker != presenter?.pageList?.currentSentence?.speaker) {
                            presenter?.pageList?.currentSentence = null
                            nextTextView?.text = context?.resources?.getString(R.string.note_edit_finish)
                            nextButton?.isEnabled = true
                            nextButton?.isSelected = true
                        }
                    }
                } else if (isEngineReady) {
                    // On the learner's own line, a record with an empty result is added only when
                    // isEngineReady is set, and recording is then enabled.
                    presenter.addRecord(presenter.pageList.currentSentence?.sentenceId
                            ?: "", presenter.pageList.currentSentence?.speaker ?: "", "")
                    recordButton?.isEnabled = true
                }
                // isEngineReady is consumed once per finished playback. When it was already false,
                // the list is refreshed but not scrolled.
                if (isEngineReady) {
                    isEngineReady = false
                } else {
                    shouldScroll = false
                }
                mQuickAdapter.notifyDataSetChanged()
                if (shouldScroll) {
                    scrollToBottom()
                }
            }

            override fun onError(errorMessage: String?) {
                // On a playback error, the message is shown and playback stops. The dialogue does
                // not advance.
                super.onError(errorMessage)
                ToastUtils.show(context, errorMessage)
                audioController?.stop()
                setLastRecordId("")
                mQuickAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun addRoleHintHeader() {
        // The header TextView is built in code; its text is set in onFinishLoading from the
        // current speaker.
        roleHintView = TextView(context)
        roleHintView?.textColor = resources.getColor(R.color.n500)
        roleHintView?.textSize = 14f
        roleHintView?.gravity = Gravity.CENTER_HORIZONTAL
        roleHintView?.setPadding(0, l.b(context, 12f).toInt(), 0, 0)
        roleHintView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mQuickAdapter.addHeaderView(roleHintView)
    }

    fun removeRestartFooter() {
        // Called at the start of the record, next, my-record and role-switch actions, so the
        // restart hint disappears once the learner does anything.
        mQuickAdapter.removeFooterView(restartHintView)
    }

    private fun addRestartFooter() {
        // Built only from refreshUi when history is not empty, meaning a session with earlier
        // progress. It is inserted at footer index 0, ahead of the spacer footer added in
        // initRecordControls.
        restartHintView = TextView(context)
        restartHintView?.gravity = Gravity.CENTER_HORIZONTAL
        restartHintView?.textSize = 12f
        restartHintView?.textColor = resources.getColor(R.color.n400)
        restartHintView?.setPadding(0, l.b(context, 21f).toInt(), 0, 0)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        restartHintView?.layoutParams = params
        val content = SpannableStringBuilder(resources.getString(R.string.spoken_training_restart_hint))
        // Only the characters from index 9 to the end of the hint string are clickable. Clicking
        // them resets the whole practice.
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                com.ss.android.common.b.a.a("click_button", JSONObject().apply {
                    put("button_type", "oral_practice_again")
                    put("lesson_type", "vip_classic")
                })
                resetPractice()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Overrides without calling super, so only the colour changes and the default link
                // underline is not applied.
                ds.color = resources.getColor(R.color.w600)
            }
        }, 9, content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        restartHintView?.text = content
        // A movement method is required for the ClickableSpan to receive taps; without one, the
        // TextView ignores span clicks.
        restartHintView?.movementMethod = LinkTouchMovementMethod.getInstance()

        mQuickAdapter.addFooterView(restartHintView, 0)
    }

    override fun onLoadMore() {
        // Paging is switched off at the first load-more request. New sentences are revealed
        // locally from pageList.sentences instead.
        mQuickAdapter.setEnableLoadMore(false)
    }

    override fun initActions(view: View?) {
        super.initActions(view)
        // The order matters. The toolbar and disabled controls are set up first, then permission
        // is requested (which creates the engines), then the swipe listener is added. Last,
        // loadData runs, and its completion reaches onFinishLoading once the views exist.
        initToolbar()

        initRecordControls()

        requestRecordPermission()

        SwipeBackHelper.addSwipeListener(activity, object : SwipeBackLayout.SwipeListener() {
            private var scrollPercent = 0f
            override fun onScrollStateChange(state: Int) {
                // Resources are released only when the scroll state returns to 0 after the last
                // reported percent was 1. A partial swipe that reports less than 1 keeps the
                // engines alive.
                if (state == 0 && scrollPercent == 1f) {
                    presenter?.releaseResources()
                    releaseResources()
                }
            }

            override fun onScrollPercent(percent: Float) {
                this.scrollPercent = percent
            }

        })

        presenter.loadData()
    }

    /**
     * 更新进度条
     */
    private fun updateProgress(step: Int) {
        // The width is l.a(context) divided by the sentence count, times step, in integer
        // arithmetic. For example, if l.a returns 1000 with 7 sentences at step 3: 1000/7 = 142,
        // and 142*3 = 426. A null or empty sentence list is counted as 1, which avoids dividing by
        // zero.
        progressView?.visibility = View.VISIBLE
        val total = presenter?.pageList?.sentences?.size ?: 1
        val maxTotal = if (total != 0) total else 1
        val all = l.a(context) / maxTotal * step
        val lp = progressView?.layoutParams
        if (lp != null) {
            lp.width = all
        }
        progressView?.layoutParams = lp
    }

    /**
     * 添加关闭按钮
     */
    private fun initToolbar() {
        // Action 4 is the close icon. Action 1, the role switch, is only added in onFinishLoading
        // when there is more than one speaker.
        toolbarLayout?.setAction(4, "" as CharSequence, R.drawable.ic_linear_top_bar_close)
        toolbarLayout?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                when (actionId) {
                    // Close goes through the activity's back handling instead of finishing
                    // directly.
                    4 -> activity?.onBackPressed()
                    1 -> {
                        removeRestartFooter()
                        showRolePopup(toolbarLayout?.getActionView(1))
                    }
                }
            }
        })
    }

    private fun showRolePopup(anchor: View?) {
        // The offset is l.b(context, 166f) minus the anchor's width. It is passed as a negative x
        // offset, so the popup shifts left of the anchor by that difference.
        val offsetX = l.b(context, 166f) - (anchor?.width ?: 0)
        val offsetY = 0

        rolePopup?.showAsDropDown(anchor, -offsetX.toInt(), offsetY)

        PopupUtils.afterShow(rolePopup!!)
    }

    /**
     * 显示本节课推荐的练习
     */
    private fun showSuggestDialog(response: CommitLessonSpokenScoreResponse?) {
        // Both callbacks given to the view end this session. The first opens a route and finishes
        // the activity; the second restarts practice as a different speaker.
        if (suggestDialog == null) {
            suggestDialog = StudyPlanMakeView(context)
        }
        // Route callback: builds a bundle from the presenter's state. If the schema's gd_ext_json
        // query parameter is not empty, it is parsed as JSON to copy enter_from, level_name and
        // score. The schema is then opened and the activity finished.
        suggestDialog?.show(presenter.getLessonId(), presenter.pageList.currentSpeaker, response, presenter.pageList.speakers,
            { schema ->
                val bundle = Bundle()
                bundle.putBoolean("use_offline_data", presenter.isOffline())
                bundle.putString("gd_ext_json", presenter.extJson)
                bundle.putInt("oral_engine", presenter.pageList.oralEngineType)
                bundle.putBoolean("enable_feedback_pop", presenter.pageList.isFeedbackPop)
                var jsonString = ""
                val queryParameter = Uri.parse(schema).getQueryParameter("gd_ext_json")
                if (queryParameter != null) {
                    jsonString = queryParameter
                }
                if (jsonString.length > 0) {
                    val json = Uri.parse(schema).getQueryParameter("gd_ext_json") ?: ""

                    val jsonObj = JSONObject(json)

                    bundle.putString("enter_from", jsonObj.optString("enter_from"))
                    bundle.putString("level_name", jsonObj.optString("level_name"))
                    bundle.putInt("score", jsonObj.optInt("score"))
                }
                bundle.putString("lesson_id", presenter.getLessonId())
                bundle.putString("source", "spoken_training")

                AppRouter.open(context, schema, bundle)

                activity?.finish()
            },
            { user ->
                presenter.pageList.currentSpeaker = user
                resetPractice()

                presenter.setDone()
                presenter.extJson = JsonUtils.putValue(presenter.extJson, "enter_from",
                    "oral_role_completed_partially")
                presenter.reset()
                presenter.refresh()
            })
        suggestDialog?.show()
    }

    /**
     * 开始跟录
     */
    private var isRecording = false

    /**
     * 进入评测中状态
     * 录音结束，引擎还未有结果
     */
    private var isRecognizing = false

    /**
     * Set only by onRecordClick, when the learner taps stop. handleRecordResult keeps a result
     * only while this is set. A result that arrives without a stop tap is dropped, and the label
     * simply returns to "click record".
     */
    private var isRecognizePending = false

    /**
     * Parent view for the feedback popups.
     */
    private var rootView: View? = null

    private val logTag: String = "SpokenTrainingFragment"

    /**
     * The learner's stop tap. It stores the current time in the recognize-time cache under the
     * sentence id's hash (0 when there is no sentence), marks the result as pending, hides the
     * wave and stops the engines. The record button then shows the recognizing animation until a
     * result or an error arrives.
     */
    private fun onRecordClick() {
        presenter.getRecognizeTimeCache().put(presenter.pageList.currentSentence?.sentenceId?.hashCode() ?: 0,
            System.currentTimeMillis())
        isRecognizePending = true
        isRecognizing = true
        waveView?.cancelAnimation()
        setRecordingUi(false)
        stopRecording()
        recordTextView?.text = context?.resources?.getString(R.string.recognizing_voice)
        recordButton?.setAnimation("recognize.json")
        recordButton?.playAnimation()
    }

    /**
     * Created and initialized on a background thread in initCaptEngine. isCaptReady is true only
     * when init returned true.
     */
    private var captEngine: CaptEngine? = null
    private var isCaptReady = false

    private fun initRecordControls() {
        val footerView = Space(context)
        // A blank footer of height l.b(context, 190f) pads the end of the list. scrollToBottom
        // always lands on it.
        footerView.layoutParams = ViewGroup.LayoutParams(0, l.b(context, 190f).toInt())
        mQuickAdapter?.addFooterView(footerView)

        // 初始评测按钮状态
        setRecordingUi(false)
        // All three buttons start disabled; refreshUi enables them after the first load.
        recordButton?.isEnabled = false
        myRecordButton?.isEnabled = false
        nextButton?.isEnabled = false
        recordButton?.setImageDrawable(resources.getDrawable(R.drawable.oral_record_voice))

        // 初始化事件
        recordTextView?.setOnClickListener { v ->
            ClickAgent.onClick(v)
            // The label only stops a recording that is already running, while the wave view calls
            // onRecordClick without checking.
            if (isRecording) {
                onRecordClick()
            }
        }

        waveView?.setOnClickListener { v ->
            ClickAgent.onClick(v)
            onRecordClick()
        }

        recordButton?.setOnClickListener { v ->
            ClickAgent.onClick(v)
            removeRestartFooter()
            setLastRecordId("")
            stopMyRecordPlayback()
            audioController?.stop()
            if (oralEngine?.isRunning != true && !isRecording) {
                // 提交未录音(获取答案)，增加一条未录音
                if (!testResults.containsKey(presenter?.pageList?.currentSentence?.sentenceId)) {
                    presenter.addRecord(presenter?.pageList?.currentSentence?.sentenceId ?: "",
                        presenter?.pageList?.currentSentence?.speaker ?: "")
                }
                com.ss.android.common.b.a.a("click_record", JSONObject().apply {
                    put("lesson_id", presenter.getLessonId())
                    put("lesson_type", if (TextUtils.isEmpty(termDate)) "vip_classic" else "week_review")
                })

                // Without a network connection, this returns before startRecording and also skips
                // the list refresh at the end of the handler.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showRes(context, R.string.no_network)
                    return@setOnClickListener
                }

                presenter.pageList.currentSentence?.let {
                    startRecording(it)
                }

            }
            mQuickAdapter.notifyDataSetChanged()
            scrollToBottom()
        }

        // 初始化切换按钮事件
        nextButton?.setOnClickListener { v ->
            ClickAgent.onClick(v)

            removeRestartFooter()

            // A line of another speaker is recorded with no result. On the learner's own line, the
            // last history entry is marked as left with the next button instead.
            if (presenter?.pageList?.currentSentence?.speaker != presenter?.pageList?.currentSpeaker) {
                presenter.addRecord(presenter?.pageList?.currentSentence?.sentenceId
                        ?: "", presenter?.pageList?.currentSentence?.speaker ?: "")
            } else {
                if (presenter?.pageList?.history?.isNotEmpty() == true) {
                    presenter?.pageList?.history?.last()?.clickNextBtn = true
                }
            }
            recordTextView?.text = context?.resources?.getString(R.string.click_record)
            setLastRecordId("")
            audioController?.stop()
            stopMyRecordPlayback()
            stopRecording()
            recordButton?.isEnabled = false
            myRecordButton?.isEnabled = false
            // Reveals the next sentence, with the same index rule and button rules as the
            // audio-finished callback.
            if (mQuickAdapter.data.size < (presenter?.pageList?.sentences?.size ?: 0)) {
                val sentence = presenter?.pageList?.sentences?.get(mQuickAdapter.data.size)
                mQuickAdapter.data.add(sentence)
                presenter?.pageList?.currentSentence = sentence
                updateProgress(mQuickAdapter.data.size)
                nextButton?.isEnabled = sentence?.speaker != presenter.pageList.currentSpeaker
                recordButton?.isEnabled = sentence?.speaker == presenter.pageList.currentSpeaker
            } else {
                // Once everything is shown, each stored non-empty result is converted to a
                // SpokenScoreStruct. p1, p2 and p3 become fluency, accuracy and completion. For
                // example, {"p1":"80","p2":"75","p3":"90"} gives 80, 75 and 90. A timeline that
                // fails to parse leaves that field unset, but the entry is still sent.
                nextTextView?.text = context?.resources?.getString(R.string.note_edit_finish)
                nextButton?.isSelected = true
                val results = ArrayList<SpokenScoreStruct>()
                // 遍历数据
                for ((s, s2) in testResults) {
                    if (!TextUtils.isEmpty(s2)) {
                        val jsonObj = JSONObject(s2)
                        val bean = SpokenScoreStruct()
                        bean.fluencyScore = jsonObj.optString("p1").toInt()
                        bean.accuracyScore = jsonObj.optString("p2").toInt()
                        bean.completionScore = jsonObj.optString("p3").toInt()
                        bean.sentenceId = s
                        bean.csDownloadUrl = jsonObj.optString("audioUrl")
                        try {
                            bean.oralWordsTimeline = presenter.parseTimeline(jsonObj.optString("totalTime"), jsonObj.optJSONArray("content"))
                                .toTypedArray()
                        } catch (exception: Exception) {
                        }
                        results.add(bean)
                    }
                }
                // The outcome arrives in onCommitResult, which re-enables the next button.
                presenter.submitRecords(results, termDate)
            }
            mQuickAdapter.notifyDataSetChanged()
            scrollToBottom()
        }

        // Works as a toggle. If the animation is running, playback stops; otherwise sentence audio
        // stops, the animation starts and recordPath plays. The completion listener in
        // playMyRecordAudio puts the idle icon back.
        myRecordButton?.setOnClickListener { v ->
            ClickAgent.onClick(v)
            removeRestartFooter()
            com.ss.android.common.b.a.a("click_record_play", JSONObject().apply {
                put("lesson_id", presenter.getLessonId())
                put("lesson_type", if (TextUtils.isEmpty(termDate)) "vip_classic" else "week_review")
            })
            setLastRecordId("")
            stopRecording()
            if (myRecordButton?.isAnimating == true) {
                stopMyRecordPlayback()
            } else {
                audioController?.stop()
                myRecordButton?.setAnimation("my_record.json")
                myRecordButton?.playAnimation()
                playMyRecordAudio()
            }
            mQuickAdapter.notifyDataSetChanged()
            scrollToBottom()
        }
    }

    override fun onResume() {
        super.onResume()

        PerfMonitor.getInstance().onPageResume("spokenTraining")

        // Playback resumes from the same source. If the player's playingId matches the current
        // sentence's audio, that audio replays; otherwise recordPath plays as a local file under
        // the sentence id.
        if (wasPlayingOnPause) {
            wasPlayingOnPause = false
            if (audioController?.playingId == presenter?.pageList?.currentSentence?.audio?.playId)
                audioController?.play(presenter?.pageList?.currentSentence?.audio)
            else audioController?.playLocal(
                presenter?.pageList?.currentSentence?.sentenceId ?: "", recordPath)
        }
    }

    override fun onStop() {
        super.onStop()
        // Remembers that audio was playing so onResume can restart it. Any recording in progress
        // is also stopped.
        if (audioController?.isPlaying() == true) {
            audioController?.pause()
            wasPlayingOnPause = true
        }
        stopRecording()
    }

    override fun onDestroy() {
        // Releases the presenter and local resources, then releases the shared
        // ChivoxEngineManager.
        super.onDestroy()
        presenter?.releaseResources()
        releaseResources()
        ChivoxEngineManager.getInstance().release()
        recordButton?.clearAnimation()
    }

    /**
     * 释放资源
     */
    private fun releaseResources() {
        // Can run more than once, through the swipe, back press and onDestroy paths. A Throwable
        // from any call in the try block is reported, and the calls after it in that block are
        // skipped.
        presenter?.resetRecording()
        abandonAudioFocus()
        try {
            mediaPlayer?.release()
            audioController?.stop()
            oralEngine?.destory()
            captEngine?.setListener(null)
            captEngine?.stop()
            captEngine?.release()
        } catch (ouch: Throwable) {
            ouch.printStackTrace()
            com.bytedance.article.common.a.c.a.a(ouch)
        }
    }

    private fun requestAudioFocus() {
        // Requests music-stream focus with a null listener; abandonAudioFocus releases it with the
        // same null.
        audioManager?.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    /**
     * 开始录音
     */
    private fun startRecording(sentence: SentenceEntity) {
        // Asks for the record permission each time. The no-argument callback stores a start time
        // for the sentence, drops any earlier result for it, switches to the recording UI and
        // requests audio focus. It then builds the reference text, using CAPT only when new-engine
        // mode is on and CAPT is ready, and Chivox otherwise.
        com.ss.android.common.app.permission.f.a()
            .a(this, arrayOf("android.permission.RECORD_AUDIO"), object : com.ss.android.common.app.permission.g() {
                override fun a() {
                    presenter.getViewCache().put(sentence.sentenceId.hashCode(), System.currentTimeMillis())

                    // 如果进行了提交操作
                    if (testResults.containsKey(sentence.sentenceId)) {
                        testResults.remove(sentence.sentenceId)
                        mQuickAdapter.notifyDataSetChanged()
                    }
                    waveView?.playAnimation()
                    recordTextView?.text = context?.resources?.getString(R.string.click_stop)
                    myRecordButton?.isEnabled = false
                    nextButton?.isEnabled = false

                    setRecordingUi(true)
                    requestAudioFocus()
                    isRecording = true

                    val s = ChivoxRefText.build(sentence)

                    if (DravovikApplication.getAppContext().isInternalVersion) {
                        ToastUtils.showText(DravovikApplication.getAppContext(), if (isNewEngineMode && isCaptReady) "使用ailab sdk" else "使用驰声SDK")
                    }
                    if (isNewEngineMode && isCaptReady) {
                        startCaptEngine(s)
                    } else {
                        startChivoxRecord(s)
                    }
                    mQuickAdapter.notifyDataSetChanged()
                }

                // This callback does nothing, so the UI stays idle and no recording starts.
                override fun a(s: String?) {

                }

            })
    }

    private fun setRecordingUi(isRecording: Boolean) {
        // The early returns make repeated calls with the same value do nothing. Recording shows
        // only the wave view; idle shows the record, next and my-record controls.
        if (waveView?.visibility == View.VISIBLE && isRecording)
            return
        if (waveView?.visibility == View.GONE && !isRecording)
            return
        waveView?.visibility = if (isRecording) View.VISIBLE else View.GONE
        recordButton?.visibility = if (isRecording) View.GONE else View.VISIBLE
        nextButton?.visibility = if (isRecording) View.GONE else View.VISIBLE
        nextTextView?.visibility = if (isRecording) View.GONE else View.VISIBLE
        myRecordButton?.visibility = if (isRecording) View.GONE else View.VISIBLE
        myRecordTextView?.visibility = if (!isRecording) View.VISIBLE else View.GONE
    }

    /**
     * 播放 反馈音
     */
    private fun playAudioDescriptor(descriptor: AssetFileDescriptor?) {
        // A null descriptor plays nothing. The shared player is stopped if it is playing, then
        // reset and pointed at the descriptor's offset and length. prepare runs synchronously
        // before start.
        if (descriptor == null) return
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (ouch: Throwable) {
            ouch.printStackTrace()
            com.bytedance.article.common.a.c.a.a(ouch)
        }
    }

    /**
     * 播放我的最后一次录音
     */
    private fun playMyRecordAudio() {
        // An empty recordPath means nothing has been recorded yet, so nothing plays.
        if (recordPath.isEmpty()) return
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            // Checks whether the fragment is gone before touching views, because completion can
            // arrive after the page has closed.
            mediaPlayer?.setOnCompletionListener {
                if (isFragmentGoneFlag()) return@setOnCompletionListener
                myRecordButton?.cancelAnimation()
                myRecordButton?.setImageDrawable(resources.getDrawable(R.drawable.oral_my_record))
            }
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(recordPath)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (ouch: Throwable) {
            ouch.printStackTrace()
            com.bytedance.article.common.a.c.a.a(ouch)
        }

    }

    fun stopMyRecordPlayback() {
        try {
            // Wrapped in a try block because the shared player may be in any state when this runs.
            mediaPlayer?.stop()
            myRecordButton?.cancelAnimation()
            myRecordButton?.setImageDrawable(resources.getDrawable(R.drawable.oral_my_record))
        } catch (ouch: Throwable) {
            com.bytedance.article.common.a.c.a.a(ouch)
        }
    }

    /**
     * 播放反馈音效和弹出框
     */
    private fun playScoreFeedback(score: Int) {
        // A score of 90 or more plays "great", below 60 plays "come on", and 60 to 89 resets both
        // streaks. Each sound plays at most twice in a row, and each one resets the other's count.
        // For example, scores 95, 92, 97 show great.json, great2.json, then nothing; a following
        // 50 shows come_on.json and sets the great count to 0. Descriptors are opened once and
        // cached in the presenter.
        var descriptor: AssetFileDescriptor? = null
        if (score >= 90) {
            if (presenter.getGreatDescriptor() == null) {
                descriptor = activity?.assets?.openFd(presenter.getGreatPath())
                presenter.setGreatDescriptor(descriptor)
            }
            if (presenter.getGreatCount() < 2) {
                showFeedbackPopup(if (presenter.getGreatCount() == 0) "great.json" else "great2.json")
                playAudioDescriptor(presenter.getGreatDescriptor())
                presenter.setGreatCount(presenter.getGreatCount() + 1)
                presenter.setComeOnCount(0)
            }
        } else {
            if (score < 60) {
                if (presenter.getComeOnDescriptor() == null) {
                    descriptor = activity?.assets?.openFd(presenter.getComeOnPath())
                    presenter.setComeOnDescriptor(descriptor)
                }
                if (presenter.getComeOnCount() < 2) {
                    showFeedbackPopup("come_on.json")
                    playAudioDescriptor(presenter.getComeOnDescriptor())
                    presenter.setComeOnCount(presenter.getComeOnCount() + 1)
                    presenter.setGreatCount(0)
                }
            } else {
                presenter.setGreatCount(0)
                presenter.setComeOnCount(0)
            }
        }
    }

    private fun showFeedbackPopup(animationName: String) {
        val popup = PronounceTipPopup(context)
        popup.setText(animationName)

        // Runs 200 ms after being posted, after the notifyDataSetChanged in handleRecordResult. It
        // is placed at x = l.b(context, 54f) and y = the last score view's screen y minus
        // l.b(context, 15f). If there is no score view, the location stays [0, 0].
        handlerOf().postDelayed({
            if (isFragmentGoneFlag()) return@postDelayed
            val location = IntArray(2)
            mQuickAdapter?.getLastScoreView()?.getLocationOnScreen(location)
            popup.showAtLocation(
                rootView, Gravity.NO_GRAVITY,
                l.b(context, 54f).toInt(), location[1] - l.b(context, 15f).toInt()
            )
        }, 200)
    }

    fun scrollToBottom() {
        // itemCount includes the header and footers, so the last position is the spacer footer.
        recyclerView?.scrollToPosition(mQuickAdapter.itemCount - 1)
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        // Called from idle and active states alike. The CAPT engine is always stopped; Chivox is
        // stopped only when it reports running, and only then is the presenter told. This does not
        // clear isRecording, which handleRecordResult and onRecordError do.
        recordButton?.cancelAnimation()
        recordButton?.setImageDrawable(resources.getDrawable(R.drawable.oral_record_voice))
        abandonAudioFocus()
        stopCaptEngine()
        if (oralEngine?.isRunning == true) {
            CoreService.getInstance().recordStop(oralEngine)
            presenter.setRecording(isNewEngineMode)
        }
    }

    private fun abandonAudioFocus() {
        audioManager?.abandonAudioFocus(null)
    }

    override fun onFinishLoading(
        hasMore: Boolean,
        isEmpty: Boolean,
        isError: Boolean,
        itemList: MutableList<*>?
    ) {
        super.onFinishLoading(hasMore, isEmpty, isError, itemList)

        // Runs after every load, including reloads from resetPractice. It reselects the engine,
        // rebinds the role popup and rebuilds the UI from history.
        isNewEngineMode = presenter.pageList.oralEngineType == 1

        if (rolePopup == null) {
            rolePopup = RolePopupWindow(context)
        }

        // Picking the speaker already in use does nothing. Any other choice switches the speaker
        // and resets the practice.
        rolePopup?.setup(context, presenter.pageList.speakers,
            presenter.pageList.currentSpeaker) { selectUser ->
            if (selectUser == presenter.pageList.currentSpeaker)
                return@setup

            com.ss.android.common.b.a.a("click_button", JSONObject().apply {
                put("button_type", "change_role")
                put("lesson_type", if (TextUtils.isEmpty(termDate)) "vip_classic" else "week_review")
            })
            presenter.pageList.currentSpeaker = selectUser
            resetPractice()
        }

        if ((presenter?.pageList?.speakers?.size ?: 0) > 1) {
            toolbarLayout?.setAction(1, "" as CharSequence,
                R.drawable.oral_change_role)
            toolbarLayout?.setActionColor(1, resources.getColor(R.color.n500))
            toolbarLayout?.setActionVisibility(1, 0)
        }
        roleHintView?.text = resources.getString(R.string.spoken_training_role_hint,
            presenter.pageList.currentSpeaker)

        refreshUi()
    }

    private fun refreshUi() {
        // Rebuilds local state from history. Progress equals the history size, non-empty results
        // are copied into testResults, and the last entry's recordUrl becomes recordPath. For
        // example, with three entries, where the third has a recording, progress is step 3 and
        // my-record is enabled. With no history, progress shows step 1.
        if (presenter?.pageList?.history?.isNotEmpty() == true) {
            updateProgress(presenter.pageList.history.size)

            presenter?.pageList?.history?.apply {
                for (i in 0..this.size - 1) {
                    val chat = this[i]
                    if (chat.testResult.length > 0) {
                        testResults[chat.sentenceId] = chat.testResult
                    }
                    if (i == presenter.pageList.history.size - 1 && chat.recordUrl.length > 0) {
                        recordPath = chat.recordUrl
                    }
                }
            }
            addRestartFooter()
        } else {
            updateProgress(1)
        }

        // Another speaker's line can always be skipped. The learner's own line needs a stored
        // result first.
        nextButton?.isEnabled =
            if (presenter.pageList.currentSpeaker != presenter.pageList.currentSentence?.speaker) {
                true
            } else {
                // 轮到自己时，录过音才能进入下一句
                testResults.containsKey(presenter.pageList.currentSentence?.sentenceId)
            }

        recordButton?.isEnabled =
            presenter.pageList.currentSpeaker == presenter.pageList.currentSentence?.speaker
        myRecordButton?.isEnabled = recordPath.length > 0

        // When history covers every sentence and next is usable, the next button becomes the
        // finish button.
        if (presenter?.pageList?.history?.size == presenter?.pageList?.sentences?.size) {
            if (nextButton?.isEnabled == true) {
                nextButton?.isSelected = true
                nextTextView?.text = context?.resources?.getString(R.string.note_edit_finish)
            }
        }

        mQuickAdapter?.notifyDataSetChanged()
        scrollToBottom()
    }

    private fun resetPractice() {
        // refreshPageState runs off the main thread. The continuation runs on the UI thread, where
        // it clears every local record, playback and score state, and then reloads. Next starts
        // enabled unless the chosen speaker is speakers[0].
        Task.callInBackground(Callable<Unit> {
            presenter.refreshPageState()
        }).continueWith(Continuation<Unit, Unit> {
            removeRestartFooter()
            stopRecording()
            audioController?.stop()
            stopMyRecordPlayback()
            setLastRecordId("")
            testResults.clear()
            setRecordPath("")
            isEngineReady = false
            recordButton?.cancelAnimation()
            recordButton?.setImageDrawable(resources.getDrawable(R.drawable.oral_record_voice))
            recordButton?.isEnabled = false
            nextTextView?.text = context?.resources?.getString(R.string.next_sentence)
            recordTextView?.text = context?.resources?.getString(R.string.click_record)
            nextButton?.isSelected = false
            nextButton?.isEnabled =
                presenter.pageList.currentSpeaker != presenter.pageList.speakers.get(0)
            myRecordButton?.isEnabled = false
            waveView?.cancelAnimation()
            setRecordingUi(false)
            presenter.setComeOnCount(0)
            presenter.setGreatCount(0)
            presenter.loadData()
        }, Task.UI_THREAD_EXECUTOR)
    }

    override fun onCommitResult(success: Boolean, response: RespOfCommitLessonSpokenScore?) {
        // Re-enabled first, so the learner can submit again after a failure. The failure message
        // depends on whether the network is available.
        nextButton?.isEnabled = true
        if (!success) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showRes(context, R.string.no_network)
            } else {
                ToastUtils.show(context, resources.getString(R.string.submit_error))
            }
            return
        }
        // Started in the background without waiting. The step completion, bus events and dialog
        // below run right away.
        Task.callInBackground(Callable<Unit> {
            presenter.refreshPageState()
        })
        LessonStepHelper.completeStep(presenter.getLessonId(), 5)
        BusProvider.post(SpokenTrainingSuggestFragment.KillMeEvent())
        BusProvider.post(SpokenScoreEvent(presenter.getLessonId(),
            response?.data?.grade ?: 0))
        if (TextUtils.isEmpty(termDate)) {
            showSuggestDialog(response?.data)
        } else {
            // The strength argument is the number of sentences with a stored result, written as a
            // string.
            showReviewDialog(response?.data?.grade?.toString() ?: "",
                "${testResults.size}",
                response?.data?.buttonText ?: "",
                response?.data?.schema ?: "")
        }
    }

    private fun showReviewDialog(score: String, strength: String, buttonText: String, schema: String) {
        // One ReviewDialog is reused, and the presenter is told after it has been shown.
        if (reviewDialog == null) {
            reviewDialog = ReviewDialog(activity)
        }
        reviewDialog?.setContent(score, strength, buttonText, "练习口语", "句", schema)

        reviewDialog?.show()

        presenter.markReviewShown()
    }

    fun isUseOfflineData(): Boolean {
        return presenter.isOffline()
    }

    override fun showErrorState(icon: Drawable?, errorMessage: String?) {
        // The icon and message are ignored. The first callback retries loadData, the second
        // finishes the activity, and both return true.
        exceptionView.setCallbacks(Handler.Callback {
            presenter.loadData()
            true
        }, Handler.Callback {
            activity?.finish()
            true
        })
    }

    /**
     * Loading starts from initActions instead of here.
     */
    override fun initData() {

    }

    override fun onBackPressed(): Boolean {
        // If the feedback dialog is shown, back is consumed, and releasing and finishing wait for
        // the dialog's action. Otherwise resources are released now, and false lets normal back
        // handling continue.
        if (checkPronounceOrShow {
                presenter?.releaseResources()
                releaseResources()
                activity?.finish()
            }) {
            return true
        }
        presenter?.releaseResources()
        releaseResources()
        return false
    }

    private var feedbackDialog: SpokenFeedbackDialog? = null

    private fun checkPronounceOrShow(action: () -> Unit): Boolean {
        // Only offered when the page enables feedback pop and this session has a kept result. The
        // dialog is created lazily and needs a context; with no dialog, this returns false.
        if (presenter.pageList.isFeedbackPop && hasRecorded) {
            val currentContext = context
            if (feedbackDialog == null && currentContext != null) {
                feedbackDialog =
                        SpokenFeedbackDialog(currentContext, presenter.getLessonId(), presenter.pageList.oralEngineType)
            }
            return feedbackDialog?.showIfNeeded(action) ?: false
        }
        return false
    }

    /**
     * 申请权限
     * 启动 引擎
     */
    private fun requestRecordPermission() {
        // Creates both engines once permission is granted: CAPT on a background thread and Chivox
        // through the manager. The String callback only logs a message, and startRecording asks
        // again later.
        com.ss.android.common.app.permission.f.a()
            .a(this, arrayOf("android.permission.RECORD_AUDIO"), object : com.ss.android.common.app.permission.g() {
                override fun a() {
                    initCaptEngine()

                    initChivoxEngine()
                }

                override fun a(s: String?) {
                    Logger.e(logTag, "Record Permissions Denied!")
                }

            })
    }

    private fun initChivoxEngine() {
        // Skipped when the activity is gone. The creation callback assigns oralEngine first, then
        // destroys the engine if the activity finished in the meantime.
        if (activity == null || activity!!.isFinishing) return
        ChivoxEngineManager.getInstance()
            .createEngine(activity, object : OnCreateProcessListener {
                override fun onCompletion(status: Int, engine: Engine?) {
                    //Engine Ready
                    oralEngine = engine

                    if (activity == null || activity!!.isFinishing) {
                        engine?.destory()
                    }
                }

                override fun onError(status: Int, errorMsg: com.chivox.cube.util.a.a.a) {
                    Logger.e(logTag, "Chivox engine create error!")
                    // The error message is posted to the main thread and skipped if the fragment
                    // is gone by then.
                    handlerOf().post post@{
                        if (isFragmentGoneFlag()) return@post
                        ToastUtils.show(context, ChivoxErrors.getMessage(errorMsg.a()))
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PerfMonitor.getInstance().onPageDestroy("spokenTraining")
    }

    private fun startChivoxRecord(refText: String) {
        // Uses the application context. A missing context or engine ends the attempt through
        // onRecordError.
        val ctx = context
        val context = ctx?.applicationContext
        val engine = oralEngine
        if (context == null || engine == null) {
            onRecordError()
            return
        }
        val coreLaunchParam = com.chivox.cube.a.b(true, CoreType.en_pred_score, refText, false)
        coreLaunchParam.g().a(Rank.rank100)
        coreLaunchParam.d(true)
        // Passes 3 * 60 * 1000 = 180000 as the long argument to recordStart.
        CoreService.getInstance()
            .recordStart(context, engine, (3 * 60 * 1000).toLong(), coreLaunchParam, object : OnLaunchProcessListener {
                override fun onError(code: Int, errorMsg: com.chivox.cube.util.a.a.a?) {
                    Logger.i(logTag, "Chivox onError!")
                    if (isFragmentGoneFlag()) return
                    if (errorMsg != null) {
                        ToastUtils.show(context, ChivoxErrors.getMessage(errorMsg.a()))
                    }
                    onRecordError()
                    presenter.handleError(false, errorMsg?.a(), errorMsg?.c())
                }

                override fun onAfterLaunch(code: Int, result: com.chivox.cube.output.d?, recordFile: com.chivox.cube.output.e?) {
                    Logger.i(logTag, "Chivox onAfterLaunch!")
                    if (isFragmentGoneFlag()) return
                    // The result is handed to handleRecordResult on the main thread. The fragment
                    // is checked both before and after posting.
                    handlerOf().post post@{
                        if (isFragmentGoneFlag()) return@post
                        val resultJson = result?.b() ?: ""
                        val filePath = recordFile?.a()?.absolutePath ?: ""

                        handleRecordResult(refText, resultJson, filePath, false)
                    }
                }

                override fun onBeforeLaunch(duration: Long) {
                    Logger.i(logTag, "Chivox onBeforeLaunch!")
                }

                override fun onRealTimeVolume(volume: Double) {
                    Logger.i(logTag, "Chivox onRealTimeVolume!")
                }
            })
    }

    private fun onRecordError() {
        // The flags and the presenter are reset at once. The visible UI change is posted, and it
        // is skipped if the fragment is gone.
        ToastUtils.showText(context, "录音失败，请重试")
        isRecognizing = false
        isRecording = false
        presenter.resetRecording()
        handlerOf().post {
            if (isFragmentGoneFlag()) return@post
            setRecordingUi(false)
            recordTextView?.text = context?.resources?.getString(R.string.record_again)
        }
        if (!isRecognizePending) return
        isRecognizePending = false
    }

    private fun handleRecordResult(
        refText: String,
        result: String,
        uri: String,
        isCapt: Boolean
    ) {
        // Both engines finish here, and isCapt selects the presenter parsers. If the learner never
        // tapped stop, nothing is stored and only the label resets. Otherwise the result is
        // stored, reported and recorded; recordPath is updated and next and my-record are enabled.
        // Feedback then plays.
        isRecognizing = false
        isRecording = false
        presenter.resetRecording()

        setRecordingUi(false)
        if (!isRecognizePending) {
            recordTextView?.text = context?.resources?.getString(R.string.click_record)
            return
        }
        isRecognizePending = false
        hasRecorded = true
        stopRecording()

        // 录音测评结果
        val testResult =
                if (isCapt) presenter.getTestResult(result, captStartTime) else presenter.getTestResultOf(result)
        // With no current sentence, the result is stored under an empty id.
        val sentenceId = presenter.pageList.currentSentence?.sentenceId ?: ""
        testResults[sentenceId] = testResult
        presenter.setCaptReady(isNewEngineMode, sentenceId)
        SpokenTrainingReporter.report(presenter.getLessonId(), sentenceId,
            refText, JsonUtils.compact(result),
            uri, isCapt)
        presenter?.addRecord(sentenceId, presenter?.pageList?.currentSentence?.speaker
                ?: "", testResult, uri)

        myRecordButton?.isEnabled = true

        nextButton?.isEnabled = true
        recordTextView?.text = context?.resources?.getString(R.string.record_again)
        recordButton?.cancelAnimation()
        recordButton?.setImageDrawable(resources.getDrawable(R.drawable.oral_record_voice))

        recordPath = uri
        // If the last sentence is already shown, the button turns into finish right after this
        // result.
        if (presenter?.pageList?.sentences?.size == mQuickAdapter.data.size) {
            nextTextView?.text = context?.resources?.getString(R.string.note_edit_finish)
            nextButton?.isEnabled = true
            nextButton?.isSelected = true
        }
        mQuickAdapter.notifyDataSetChanged()
        scrollToBottom()
        playScoreFeedback(if (isCapt) presenter.getCaptScore(result) else presenter.getChivoxScore(result))
        if (isCapt) {
            presenter.reportCaptResult(result)
        } else {
            presenter.reportChivoxResult(result)
        }
    }

    private fun initCaptEngine() {
        // Runs off the main thread, so until it finishes, isCaptReady is false and startRecording
        // uses Chivox. A failed init leaves it false for the rest of the page.
        Task.callInBackground(Callable<Unit> {
            try {
                captEngine = CaptEngine()
                isCaptReady = captEngine?.init(CaptEngineConfig.create()) ?: false
                if (!isCaptReady) {
                    Logger.e(logTag, "CAPT Fail to init engine!")
                    return@Callable
                }
                captEngine?.setListener(this@SpokenTrainingFragment)
                Logger.e(logTag, "CAPT engine init success!")
            } catch (ouch: Throwable) {
                Logger.e(logTag, "CAPT engine init error!")
                ouch.printStackTrace()
                com.bytedance.article.common.a.c.a.a(ouch)
            }
        })
    }

    // 本轮是否已经调用录音过
    private var hasRecorded = false
    /**
     * The reference text is set before start. Errors are reported but do not change any UI state.
     */
    private fun startCaptEngine(refText: String) {
        try {
            captEngine?.setReferenceText(refText)

            captEngine?.start()
        } catch (ouch: Throwable) {
            ouch.printStackTrace()
            com.bytedance.article.common.a.c.a.a(ouch)
        }
    }

    private fun stopCaptEngine() {
        try {
            captEngine?.stop()
        } catch (ouch: Throwable) {
            ouch.printStackTrace()
            com.bytedance.article.common.a.c.a.a(ouch)
        }
    }

    /**
     * Set when CAPT reports a start, and passed with each CAPT result to presenter.getTestResult.
     */
    private var captStartTime: Long? = 0

    override fun onCaptStart() {
        Logger.i(logTag, "CAPT Start!")
        captStartTime = System.currentTimeMillis()
    }

    override fun onCaptStop() {
        Logger.i(logTag, "CAPT Stop!")
    }

    override fun onCaptResult(refText: String?, result: String?) {
        // A result with an empty reference text or an empty result is ignored. The recording path
        // is derived from the result by the presenter.
        if (refText.isNullOrEmpty() || result.isNullOrEmpty()) return
        Logger.i(logTag, "CAPT Result: $result")
        handleRecordResult(refText, result,
            presenter.getRecordPathOf(result), true)
    }

    override fun onCaptError(code: Int, message: String?) {
        // Stops the engine, resets the recording UI and flags, and reports the error with isCapt
        // set to true.
        Logger.e(logTag, "CAPT Error occurs, message[${message ?: "unknown"}]")
        stopCaptEngine()
        // Reset state
        onRecordError()
        presenter.handleError(true, code, message)
    }
}
