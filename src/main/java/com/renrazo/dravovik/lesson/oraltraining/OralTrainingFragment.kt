/*
 * Shows a list of practice sentences; each row can play the sentence's reference audio, record the
 * learner reading it for scoring by a speech engine, and replay the scored recording. Two id
 * fields, playingSentenceId and recordingText, hold the current playback and recording state. The
 * adapter's bind methods compare each row's id against them to start or stop button animations, so
 * every state change is followed by an adapter notify. The engine is created asynchronously in
 * initData and destroyed on an executor thread in a(). Scores arrive through a posted callback,
 * are stored by SpeechEvaluator and OralTrainingRecordStore, and reappear when
 * bindPlayRecordButton reads them back for each row.
 */
package com.renrazo.dravovik.lesson.oraltraining

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.concurrent.TaskExecutors
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chivox.core.CoreService
import com.chivox.core.CoreType
import com.chivox.core.Engine
import com.chivox.core.OnCreateProcessListener
import com.chivox.core.OnLaunchProcessListener
import com.chivox.cube.output.d
import com.chivox.cube.output.e
import com.chivox.cube.pattern.Rank
import com.chivox.cube.util.a.a.a_2
import com.renrazo.base.mvp.BaseMvpFragment
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.base.media.AudioSource
import com.renrazo.dravovik.base.media.audio.AudioPlayer
import com.renrazo.dravovik.base.media.listener.SimpleAudioPlayerListener
import com.renrazo.dravovik.base.speech.chivox.SpeechEvaluator
import com.renrazo.dravovik.base.speech.chivox.SpeechTextUtils
import com.renrazo.dravovik.entities.OralSentence
import com.renrazo.dravovik.lesson.LessonLogger
import com.renrazo.dravovik.utility.AnimationHelper
import com.renrazo.dravovik.utility.RecyclerUtils
import com.ss.android.common.app.permission.PermissionCallback
import com.ss.android.common.app.permission.PermissionDialogUtil
import org.json.JSONObject

class OralTrainingFragment : BaseMvpFragment<OralTrainingPresenter>() {
    /**
     * Id of the sentence being recorded, or "" when none. bindRecordButton compares it with row
     * ids, and the engine callbacks compare it with their own session id so that a late callback
     * does not reset a newer recording.
     */
    private var recordingText: String? = null
    /**
     * Assigned only when the engine creation callback fires, so it stays null until then;
     * recordStart and recordStop receive whatever it holds at that moment.
     */
    private var engine: Engine? = null
    private var audioPlayer: AudioPlayer? = null
    /**
     * Id of the sentence whose reference audio is playing, or "" when none; it drives the play
     * button animation.
     */
    private var playingSentenceId: String? = null
    private var audioManager: AudioManager? = null
    override fun createPresenter(context: Context?): OralTrainingPresenter {
        return OralTrainingPresenter(context)
    }

    /**
     * Paging is turned off, which matches the empty onLoadMore below.
     */
    override fun setupLoadMore() {
        mAdapter.setEnableLoadMore(false)
    }

    override fun onLoadMore() {
    }

    private var toolbarLayout: CommonToolbarLayout? = null
    override fun getLayoutId(): Int {
        return R.layout.lesson_oraltraining_fragment
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return OralTrainingSentenceAdapter()
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        this.toolbarLayout = view?.findViewById(R.id.toolbar_layout)
    }

    override fun initActions(view: View?, savedInstanceState: Bundle?) {
        super.initActions(view, savedInstanceState)
        // The context!! throws if the fragment has no context when initActions runs.
        audioPlayer = AudioPlayer(context!!)
        audioPlayer?.setListener(object : SimpleAudioPlayerListener() {
            // Clearing the id and redrawing every row stops the play animation on the row that
            // just finished.
            override fun onComplete() {
                playingSentenceId = ""
                audioPlayer?.stop()
                mAdapter.notifyDataSetChanged()
            }
        })
        toolbarLayout?.setTitle(arguments?.getString("title"))
        toolbarLayout?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun a(action: Int) {
                // Action code 4 closes the host activity; every other code is ignored.
                if (action == 4) {
                    activity?.finish()
                }
            }
        })
        RecyclerUtils.initRecyclerView(mRecyclerView)
    }

    override fun initData(view: View?) {
        super.initData(view)
        presenter.loadData()
        // Engine creation is asynchronous. Any record tap before onCompletion runs passes a null
        // engine to recordStart.
        SpeechEvaluator.getInstance().createEngine((activity), object : OnCreateProcessListener {
            override fun onCompletion(code: Int, newEngine: Engine?) {
                Log.d("VoiceTestManager", "" + code.toString() + " complete result")
                engine = newEngine
                val activity = activity
                // If the activity is gone or finishing when the engine arrives, the engine is
                // destroyed at once, although the field still keeps the reference.
                if (activity == null || activity.isFinishing())
                    newEngine?.destory()
            }

            override fun onError(code: Int, errorMsg: a_2) {
                Log.d("VoiceTestManager", "" + code.toString() + " error result" + errorMsg.toString())
            }

        })
    }

    override fun initServices() {
        super.initServices()
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Stops reference playback and cancels any recording, which also abandons audio focus and
     * redraws the list.
     */
    override fun k_() {
        super.k_()
        stopPlayback()
        resetRecording()
    }

    /**
     * Releases audio focus, then destroys the engine on an executor thread instead of the calling
     * thread.
     */
    override fun a() {
        super.a()
        abandonAudioFocus()
        TaskExecutors.getExecutor().execute(object : Runnable {
            override fun run() {
                engine?.destory()
            }
        })
    }

    /**
     * 60 * 1000 = 60 000 ms: a recording is stopped one minute after it starts, unless
     * resetRecording removes this callback first.
     */
    private val timeoutMillis = (60 * 1000).toLong()
    // Stops a recording that runs past the timeout.
    private val timeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            resetRecording()
        }
    }


    /**
     * An inner class, so its bind methods read the fragment's playback and recording fields
     * directly. Items are typed Any and cast to OralSentence in convert.
     */
    inner class OralTrainingSentenceAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.lesson_oraltraining_item), BaseQuickAdapter.OnItemChildClickListener {
        init {
            this.onItemChildClickListener = this
        }

        override fun convert(helper: BaseViewHolder?, item: Any?) {
            bindSentence(helper, item as OralSentence?)
        }

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // Assumes the adapter position indexes the presenter's page list directly; the casts
            // throw if the list or item has another type.
            val pageList: OralTrainingPageList = presenter.pageList as OralTrainingPageList
            val sentence: OralSentence = pageList.getItem(position) as OralSentence
            if (view != null && view.id == R.id.play_btn) {
                onPlayClick(sentence)
            } else if (view != null && view.id == R.id.record_btn) {
                onRecordClick(sentence, position)
            } else if (view != null && view.id == R.id.play_record_btn) {
                onPlayRecordClick(view, sentence)
            }
        }

        protected fun bindSentence(helper: BaseViewHolder?, bean: OralSentence?) {
            bindPlayButton(helper, bean)
            bindRecordButton(helper, bean)
            bindPlayRecordButton(helper, bean)
        }

        private fun bindRecordButton(helper: BaseViewHolder?, bean: OralSentence?) {
            helper?.addOnClickListener(R.id.record_btn)
            val record_btn: LottieAnimationView? = helper?.getView<LottieAnimationView>(R.id.record_btn)
            // Only the row whose id matches recordingText animates. All other rows stop their
            // animation, which also resets recycled views that were animating for another
            // sentence.
            if (recordingText == bean?.id) {
                record_btn?.let { AnimationHelper.playAudioAnimation(it, it, bean?.audio, 0.25f) }
            } else {
                record_btn?.let { AnimationHelper.stopAudioAnimation(it, it) }
            }
        }

        private fun bindPlayButton(helper: BaseViewHolder?, bean: OralSentence?) {
            helper?.addOnClickListener(R.id.play_btn)
            val play_btn: LottieAnimationView? = helper?.getView<LottieAnimationView>(R.id.play_btn)
            if (playingSentenceId == bean?.id) {
                play_btn?.let { AnimationHelper.playAudioAnimation(it, it, bean?.audio) }
            } else {
                play_btn?.let { AnimationHelper.stopAudioAnimation(it, it) }
            }
        }

        private fun bindPlayRecordButton(helper: BaseViewHolder?, bean: OralSentence?) {
            helper?.addOnClickListener(R.id.play_record_btn)
            val play_record_btn: ImageView? = helper?.getView<ImageView>(R.id.play_record_btn)
            // The stored score for this sentence id; null means the sentence has not been scored
            // yet.
            val result: JSONObject? = SpeechEvaluator.getInstance().getResult(mContext, bean?.id)
            if (result == null) {
                // With no score, the score layout is hidden, the plain target text is shown, the
                // replay button is disabled and its tag is reset.
                helper?.setGone(R.id.test_result_layout, false)
                helper?.setText(R.id.sentence_target, bean?.target)
                play_record_btn?.setEnabled(false)
                helper?.setImageResource(R.id.play_record_btn, R.drawable.speech_ic_play_dis)
                play_record_btn?.setTag("")
            } else {
                // Score spans are applied over the full2Half form of the target. If
                // applyScoreSpans throws, any partial spans are cleared and the fallback method is
                // run on the same text.
                val content: SpannableStringBuilder = SpannableStringBuilder(SpeechTextUtils.full2Half(bean?.target))
                try {
                    SpeechTextUtils.applyScoreSpans(result.getJSONArray("content"), SpeechTextUtils.full2Half(bean?.target), 100, content)
                } catch (e: Exception) {
                    e.printStackTrace()
                    content.clearSpans()
                    SpeechTextUtils.applyScoreSpansFallback(result.getJSONArray("content"), SpeechTextUtils.full2Half(bean?.target), 100, content)
                }

                helper?.setGone(R.id.test_result_layout, true)
                helper?.setText(R.id.sentence_target, content)
                helper?.setText(R.id.test_fluency, mContext.getString(R.string.test_fluency_text, result.getString("p1")))
                helper?.setText(R.id.test_accuracy, mContext.getString(R.string.test_accuracy_text, result.getString("p2")))
                helper?.setText(R.id.test_integrity, mContext.getString(R.string.test_integrity_text, result.getString("p3")))
                play_record_btn?.setEnabled(true)
                // The tag carries the recording's voice_url to onPlayRecordClick, which reads it
                // back with view.tag.
                play_record_btn?.setTag(result.getString("voice_url"))
                helper?.setImageResource(R.id.play_record_btn, R.drawable.speech_ic_play_nor)
            }
        }
    }

    private fun startRecording(sentenceId: String?, targetText: String, position: Int) {
        // Everything below runs only after RECORD_AUDIO is granted; a denial does nothing.
        PermissionDialogUtil.getInstance().requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), object : PermissionCallback {
            override fun onGranted() {
                requestAudioFocus()
                // Builds a scoring request for targetText with CoreType.en_pred_score and
                // Rank.rank100.
                val param = com.chivox.cube.a.b(true, CoreType.en_pred_score, targetText, false)

                val xml = param.request
                xml.a(Rank.rank100)
                param.b(true)
                CoreService.getInstance().recordStart(context, engine, param, object : OnLaunchProcessListener {
                    override fun onBeforeLaunch(time: Long) {
                    }

                    override fun onError(arg0: Int, arg1: a_2) {
                        Log.d("VoiceTestManager", "ErrorId : " + arg1.a() + "Reason : " + arg1.c())
                        Log.d("VoiceTestManager", "Desc : " + arg1.b() + "Suggest : " + arg1.d())
                        handler.post(object : Runnable {
                            override fun run() {
                                // Resets only if this session is still the current one, so an
                                // error from an old session never stops a newer recording.
                                if (recordingText == sentenceId) resetRecording()
                            }
                        })
                    }

                    override fun onRealTimeVolume(volume: Double) {
                    }

                    // The callback may arrive off the main thread, so its work is posted to the
                    // handler. While this session is still the current one, resetRecording runs
                    // first to cancel the timeout and clear the recording state before the result
                    // is stored.
                    override fun onAfterLaunch(code: Int, result: d?, audioResult: e?) {
                        handler.post(object : Runnable {
                            override fun run() {
                                if (recordingText == sentenceId) resetRecording()
                                try {
                                    // A parse failure or a missing key is caught and printed
                                    // below, and the row then stays unscored.
                                    val resultJson = JSONObject(result?.b())
                                    val config = resultJson.getJSONObject("result")
                                    SpeechEvaluator.getInstance().saveResult(context, sentenceId, config.getString("fluency"), config.getString("pron"), config.getString("integrity"), "", config.getJSONArray("details"), audioResult?.a()?.absolutePath)
                                    // The record store gets "" as the path when the audio result
                                    // or its file is missing.
                                    OralTrainingRecordStore.saveRecord(targetText, config, audioResult?.a()?.absolutePath ?: "")
                                    // Only this row is rebound; it picks up the new score through
                                    // getResult in bindPlayRecordButton.
                                    mAdapter.notifyItemChanged(position)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    }
                })
                // The callbacks post their work to handler, so their id checks run after this
                // block finishes and see this assignment. The timeout is also started here.
                recordingText = sentenceId
                mAdapter.notifyDataSetChanged()
                handler.postDelayed(timeoutRunnable, timeoutMillis)
            }

            override fun onDenied(permission: String?) {
            }
        })
    }

    /**
     * Can be called when nothing is recording: the engine is stopped only if it exists and reports
     * running, and the state is still cleared and the rows redrawn.
     */
    fun resetRecording() {
        abandonAudioFocus()
        recordingText = ""
        handler.removeCallbacks(timeoutRunnable)
        if (engine != null && engine!!.isRunning()) {
            CoreService.getInstance().recordStop(engine)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Works as a toggle. A tap on the row being recorded only stops the recording, while a tap on
     * another row stops any current recording and starts a new one. Nothing happens without a
     * network connection.
     */
    fun onRecordClick(entity: OralSentence, position: Int) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.no_network_available)
            return
        }
        LessonLogger.logRecordClick(presenter.lessonId)
        stopPlayback()
        // The target is passed through full2Half here, matching the text that bindPlayRecordButton
        // uses for the score spans.
        if (recordingText != entity.id) {
            resetRecording()
            startRecording(entity.id, SpeechTextUtils.full2Half(entity.target), position)
        } else {
            resetRecording()
        }
    }

    /**
     * When this sentence's audio is loaded and playing, the tap pauses it, clears the id and
     * returns early. Otherwise playAudio starts or restarts the audio and marks this row as
     * playing.
     */
    fun onPlayClick(entity: OralSentence) {
        LessonLogger.logPlayClick("oral_test", presenter.lessonId)
        resetRecording()
        if (audioPlayer?.getCurrentPlayId() == entity.audio?.playId) {
            if (audioPlayer?.isPlaying() == true) {
                audioPlayer?.pause()
                playingSentenceId = ""
                mAdapter.notifyDataSetChanged()
                return
            } else {
                audioPlayer?.playAudio(entity.audio as AudioSource?, 2)
            }
        } else {
            audioPlayer?.playAudio(entity.audio as AudioSource?, 2)
        }
        playingSentenceId = entity.id
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Recordings are played under entity.id as their play id, so the check compares with the
     * sentence id, not the audio's playId. This playback is not tracked in playingSentenceId,
     * which is cleared here.
     */
    fun onPlayRecordClick(view: View, entity: OralSentence) {
        LessonLogger.logPlayRecordClick(presenter.lessonId)
        playingSentenceId = ""
        resetRecording()
        // Reads the voice_url that bindPlayRecordButton stored in the tag.
        val audioUrl: String = view.tag.toString()
        if (audioPlayer?.getCurrentPlayId() == entity.id) {
            if (audioPlayer?.isPlaying() == true) {
                audioPlayer?.pause()
            } else {
                audioPlayer?.playRecord(entity.id, audioUrl)
            }
        } else {
            audioPlayer?.playRecord(entity.id, audioUrl)
        }
    }

    private fun requestAudioFocus() {
        // Focus is requested only when recording starts; it is abandoned in resetRecording and in
        // a().
        audioManager?.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    private fun abandonAudioFocus() {
        audioManager?.abandonAudioFocus(null)
    }

    /**
     * Does not redraw the list. The callers here follow it with resetRecording, which calls
     * notifyDataSetChanged.
     */
    private fun stopPlayback() {
        audioPlayer?.stop()
        playingSentenceId = ""
    }

    private var viewCache:HashMap<*,*>? = null
    fun clearViewCache(){
        viewCache?.clear()

    }
    /**
     * Clears viewCache once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
