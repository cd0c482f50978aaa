/*
 * Shows a list of sentences in which each row can play the sentence's sample audio, record the
 * learner reading it for scoring by a speech engine, and replay the learner's saved recording with
 * its scores. The fragment holds the engine, the audio player and the two ids currentSentenceId
 * and playingSentenceId, and the inner adapter reads them each time it binds a row, so every
 * change to them is followed by a notify call that redraws the animations. Clicks go from the
 * adapter's onItemChildClick into onPlayClick, onRecordClick or onPlayRecordClick. A recording
 * first asks for the microphone permission, then starts the engine; the engine's result is posted
 * back to the handler, stored, and bound into the row again. A delayed task and onStop both end
 * any recording, and onDestroy releases audio focus and the engine; most methods open with a
 * PatchProxy.isSupport check that, when true, hands the call to accessDispatch and skips the body.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.article.common.monitor.exception.ExceptionMonitor
import com.bytedance.common.utility.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chivox.core.CoreService
import com.chivox.core.CoreType
import com.chivox.core.Engine
import com.chivox.core.OnCreateProcessListener
import com.chivox.core.OnLaunchProcessListener
import com.chivox.cube.pattern.Rank
import com.chivox.cube.util.a.a.a_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.chivox.ChivoxEngineHelper
import com.renrazo.base.chivox.ChivoxEngineManager
import com.renrazo.base.list.BaseListFragment
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.base.media.audio.AudioPlayer
import com.renrazo.dravovik.base.media.listener.SimplePlayListener
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.lesson.event.LessonEventHelper
import com.renrazo.dravovik.utility.initRecyclerView
import com.renrazo.dravovik.utility.startPlayingAnimation
import com.renrazo.dravovik.utility.stopPlayingAnimation
import com.ss.android.common.app.permission.PermissionCallback
import com.ss.android.common.app.permission.PermissionManager
import org.json.JSONObject

/**
 * Lifecycle hooks from BaseListFragment build the views, the engine and the audio manager. The
 * presenter supplies the list model, and click handling reads items from it by position.
 */
class OralTrainingFragment : BaseListFragment<OralTrainingPresenter>() {

    /**
     * Found in bindToolbar and used in initViews for the title and the back action. If the layout
     * has no R.id.toolbar it stays null, and every ?. call on it does nothing.
     */
    private var toolbar: CommonToolbarLayout? = null

    /**
     * One player serves both sample playback and recording replay. getCurrentPlayId tells them
     * apart: a sample plays under entity.audio's playId, and a recording plays under the
     * sentenceId passed to playUrl.
     */
    private var audioPlayer: AudioPlayer? = null
    /**
     * Stays null until createEngine's onCompletion delivers an engine. Until then onRecordClick
     * refuses to record and shows engine_is_not_available.
     */
    private var engine: Engine? = null
    /**
     * Holds the id of the sentence being recorded, or "" when nothing is recording.
     * bindRecordButton animates the row with this id, and the engine callbacks compare it with
     * their own sentenceId to tell whether their session is still the current one.
     */
    private var currentSentenceId: String? = null
    /**
     * Holds the id of the sentence whose sample audio is playing, or "" otherwise. bindPlayButton
     * animates the row whose id matches it.
     */
    private var playingSentenceId: String? = null

    /**
     * Set in initAudioManager and used only to request and abandon audio focus around a recording.
     */
    private var audioManager: AudioManager? = null

    // A recording is stopped automatically after this many milliseconds
    private val delayMillis = 60000L

    /**
     * startRecording posts this task on handler with delayMillis, and stopRecording removes it. A
     * recording that ends early therefore gets no late stop, and each new recording gets its own
     * full 60000 ms window.
     */
    private var stopRecordTask: Runnable = object : Runnable {
        private var patchRedirect: ChangeQuickRedirect? = null

        override fun run() {
            // When PatchProxy.isSupport reports a redirect for this method id, accessDispatch runs
            // in its place and the body below is skipped. The same guard opens most methods in
            // this file, each with its own id and argument types.
            if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10929, arrayOf<Class<*>>(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10929, arrayOf<Class<*>>(), Void.TYPE)
                return
            }
            // Goes through the fragment's stopRecording, so the timed stop also clears
            // currentSentenceId, releases focus and redraws the rows.
            this@OralTrainingFragment.stopRecording()
        }
    }

    override fun bindToolbar(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, patchRedirect, false, 10900, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, patchRedirect, false, 10900, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.bindToolbar(view)
        // Cached for initViews. If initViews ran before this, its toolbar calls would see null and
        // do nothing.
        this.toolbar = view?.findViewById<CommonToolbarLayout>(R.id.toolbar)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, bundle), this, patchRedirect, false, 10901, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, bundle), this, patchRedirect, false, 10901, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.initViews(view, bundle)
        // context!! throws if the fragment is not attached at this point.
        this.audioPlayer = AudioPlayer(context!!)
        // Completion and error end the same way: playingSentenceId is cleared, the player is
        // stopped and every row is redrawn, so the play animation on the finished row stops.
        this.audioPlayer?.setPlayListener(object : SimplePlayListener() {
            private var patchRedirect: ChangeQuickRedirect? = null

            override fun onCompletion() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10926, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10926, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                this@OralTrainingFragment.playingSentenceId = ""
                this@OralTrainingFragment.audioPlayer?.stop()
                (this@OralTrainingFragment.mAdapter as OralTrainingSentenceAdapter).notifyDataSetChanged()
            }

            override fun onError(s: String?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(s), this, patchRedirect, false, 10927, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(s), this, patchRedirect, false, 10927, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                    return
                }
                super.onError(s)
                // The player's error text is shown to the user as it is, in a toast.
                ToastUtils.showToast(this@OralTrainingFragment.context, s)
                this@OralTrainingFragment.playingSentenceId = ""
                this@OralTrainingFragment.audioPlayer?.stop()
                (this@OralTrainingFragment.mAdapter as OralTrainingSentenceAdapter).notifyDataSetChanged()
            }
        })
        // The title comes from the fragment arguments under "title" and is null when that key is
        // missing.
        this.toolbar?.setTitle(arguments?.getString("title"))
        this.toolbar?.setOnActionClickListener(object : CommonToolbarLayout.OnActionClickListener {
            private var patchRedirect: ChangeQuickRedirect? = null

            override fun onActionClick(action: Int) {
                if (PatchProxy.isSupport(arrayOf<Any?>(action), this, patchRedirect, false, 10928, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(action), this, patchRedirect, false, 10928, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
                    return
                }
                // Only action value 4 is handled, by passing it on to the activity's back
                // handling; every other action is ignored.
                if (action == 4) {
                    this@OralTrainingFragment.activity?.onBackPressed()
                }
            }
        })
        initRecyclerView(mRecyclerView)
    }

    /**
     * Starts the list loading and then creates the engine asynchronously. Recording is possible
     * only after onCompletion has stored the engine.
     */
    override fun initEngine(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, patchRedirect, false, 10902, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, patchRedirect, false, 10902, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.initEngine(view)
        // The data load is started before the engine is created, so the list does not wait for the
        // engine.
        presenter.loadData()
        ChivoxEngineManager.getInstance().createEngine(activity, object : OnCreateProcessListener {
            private var patchRedirect: ChangeQuickRedirect? = null

            override fun onCompletion(i: Int, engine: Engine?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(i, engine), this, patchRedirect, false, 10924, arrayOf<Class<*>>(Int::class.java, Engine::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(i, engine), this, patchRedirect, false, 10924, arrayOf<Class<*>>(Int::class.java, Engine::class.java), Void.TYPE)
                    return
                }
                Log.d("VoiceTestManager", i.toString() + " complete result")
                this@OralTrainingFragment.engine = engine
                // The engine is released when the page is already gone
                if (this@OralTrainingFragment.activity == null || this@OralTrainingFragment.activity!!.isFinishing) {
                    engine?.destory()
                }
            }

            // Errors are only logged. engine then stays null, so every later record click shows
            // the engine_is_not_available toast.
            override fun onError(i: Int, errorMsg: a_2) {
                if (PatchProxy.isSupport(arrayOf<Any?>(i, errorMsg), this, patchRedirect, false, 10925, arrayOf<Class<*>>(Int::class.java, a_2::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(i, errorMsg), this, patchRedirect, false, 10925, arrayOf<Class<*>>(Int::class.java, a_2::class.java), Void.TYPE)
                    return
                }
                Log.d("VoiceTestManager", i.toString() + " error result" + errorMsg.toString())
            }
        })
    }

    override fun initAudioManager() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10903, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10903, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.initAudioManager()
        // getSystemService("audio") is the audio service lookup; the result is cast to
        // AudioManager.
        this.audioManager = context?.getSystemService("audio") as AudioManager
    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10904, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10904, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onStop()
        // Sample playback is stopped first, then stopRecording ends any recording, cancels the
        // timed stop, releases focus and redraws. Leaving the screen never leaves the microphone
        // running.
        resetPlayback()
        stopRecording()
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10905, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10905, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onDestroy()
        // Focus is released again here even if onStop already did so.
        abandonAudioFocus()
        try {
            this.engine?.destory()
        } catch (th: Throwable) {
            // Any Throwable from destroying the engine is reported to ExceptionMonitor instead of
            // leaving onDestroy.
            ExceptionMonitor.report(th)
        }
    }

    /**
     * The adapter is an inner class so that it can read the fragment's currentSentenceId and
     * playingSentenceId while binding, and it registers itself as its own child-click listener.
     */
    inner class OralTrainingSentenceAdapter : BaseQuickAdapter<SentenceEntity, BaseViewHolder>(R.layout.lesson_oraltraining_item), BaseQuickAdapter.OnItemChildClickListener {
        private var patchRedirect: ChangeQuickRedirect? = null

        init {
            // Without this, clicks on the views registered by addOnClickListener in the bind
            // methods would never reach onItemChildClick.
            setOnItemChildClickListener(this)
        }

        override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            if (PatchProxy.isSupport(arrayOf<Any?>(baseQuickAdapter, view, position), this, patchRedirect, false, 10919, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(baseQuickAdapter, view, position), this, patchRedirect, false, 10919, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Void.TYPE)
                return
            }
            // The entity is taken from the presenter's list model by position, not from the
            // adapter's data. Either cast throws ClassCastException if the model or the item has
            // another type.
            val entity = (presenter.getListModel() as OralTrainingListModel).getItem(position) as SentenceEntity
            // The view id picks the action. A null view or any other id does nothing.
            if (view != null && view.id == R.id.play_btn) {
                this@OralTrainingFragment.onPlayClick(entity)
            } else if (view != null && view.id == R.id.record_btn) {
                this@OralTrainingFragment.onRecordClick(entity, position)
            } else if (view != null && view.id == R.id.play_record_btn) {
                this@OralTrainingFragment.onPlayRecordClick(view, entity)
            }
        }

        /**
         * Each bind step reads the fragment's state at the moment it binds. notifyDataSetChanged
         * and notifyItemChanged are the only way a change to that state reaches the rows on
         * screen.
         */
        override fun convert(baseViewHolder: BaseViewHolder?, sentenceEntity: SentenceEntity?) {
            if (PatchProxy.isSupport(arrayOf<Any?>(baseViewHolder, sentenceEntity), this, patchRedirect, false, 10920, arrayOf<Class<*>>(BaseViewHolder::class.java, SentenceEntity::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(baseViewHolder, sentenceEntity), this, patchRedirect, false, 10920, arrayOf<Class<*>>(BaseViewHolder::class.java, SentenceEntity::class.java), Void.TYPE)
                return
            }
            bindPlayButton(baseViewHolder, sentenceEntity)
            bindRecordButton(baseViewHolder, sentenceEntity)
            bindTestResult(baseViewHolder, sentenceEntity)
        }

        private fun bindRecordButton(baseViewHolder: BaseViewHolder?, sentenceEntity: SentenceEntity?) {
            if (PatchProxy.isSupport(arrayOf<Any?>(baseViewHolder, sentenceEntity), this, patchRedirect, false, 10921, arrayOf<Class<*>>(BaseViewHolder::class.java, SentenceEntity::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(baseViewHolder, sentenceEntity), this, patchRedirect, false, 10921, arrayOf<Class<*>>(BaseViewHolder::class.java, SentenceEntity::class.java), Void.TYPE)
                return
            }
            baseViewHolder?.addOnClickListener(R.id.record_btn)
            val recordAnimationView = baseViewHolder?.getView<LottieAnimationView>(R.id.record_btn)
            // For example, with currentSentenceId "s3" only the row for s3 starts the record
            // animation. Every other row's animation is stopped.
            if (this@OralTrainingFragment.currentSentenceId == sentenceEntity?.sentenceId) {
                if (recordAnimationView != null) {
                    recordAnimationView.startPlayingAnimation(recordAnimationView, sentenceEntity?.audio, 0.25f)
                }
            } else if (recordAnimationView != null) {
                // Stopping is needed because row views are recycled. A view that animated for one
                // sentence can be rebound to another.
                recordAnimationView.stopPlayingAnimation(recordAnimationView)
            }
        }

        private fun bindPlayButton(baseViewHolder: BaseViewHolder?, sentenceEntity: SentenceEntity?) {
            if (PatchProxy.isSupport(arrayOf<Any?>(baseViewHolder, sentenceEntity), this, patchRedirect, false, 10922, arrayOf<Class<*>>(BaseViewHolder::class.java, SentenceEntity::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(baseViewHolder, sentenceEntity), this, patchRedirect, false, 10922, arrayOf<Class<*>>(BaseViewHolder::class.java, SentenceEntity::class.java), Void.TYPE)
                return
            }
            baseViewHolder?.addOnClickListener(R.id.play_btn)
            val playAnimationView = baseViewHolder?.getView<LottieAnimationView>(R.id.play_btn)
            // This follows the same rule as the record button, but for sample playback, keyed by
            // playingSentenceId.
            if (this@OralTrainingFragment.playingSentenceId == sentenceEntity?.sentenceId) {
                if (playAnimationView != null) {
                    playAnimationView.startPlayingAnimation(playAnimationView, sentenceEntity?.audio)
                }
            } else if (playAnimationView != null) {
                playAnimationView.stopPlayingAnimation(playAnimationView)
            }
        }

        /**
         * The stored score for this sentence is fetched from ChivoxEngineManager each time the row
         * binds. With no result, the row shows the plain target and a disabled replay button. With
         * a result, it shows the coloured target, three score texts and an enabled replay button.
         */
        private fun bindTestResult(baseViewHolder: BaseViewHolder?, sentenceEntity: SentenceEntity?) {
            if (PatchProxy.isSupport(arrayOf<Any?>(baseViewHolder, sentenceEntity), this, patchRedirect, false, 10923, arrayOf<Class<*>>(BaseViewHolder::class.java, SentenceEntity::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(baseViewHolder, sentenceEntity), this, patchRedirect, false, 10923, arrayOf<Class<*>>(BaseViewHolder::class.java, SentenceEntity::class.java), Void.TYPE)
                return
            }
            try {
                baseViewHolder?.addOnClickListener(R.id.play_record_btn)
                val imageView = baseViewHolder?.getView<ImageView>(R.id.play_record_btn)
                val testResult = ChivoxEngineManager.getInstance().getResult(this.mContext, sentenceEntity?.sentenceId)
                if (testResult == null) {
                    baseViewHolder?.setGone(R.id.test_result_layout, false)
                    baseViewHolder?.setText(R.id.sentence_target, sentenceEntity?.target)
                    imageView?.isEnabled = false
                    baseViewHolder?.setImageResource(R.id.play_record_btn, R.drawable.speech_ic_play_dis)
                    // An empty tag goes with the disabled button. onPlayRecordClick reads this tag
                    // as the URL to play.
                    imageView?.tag = ""
                } else {
                    // The target is converted with full2Half, the same conversion onRecordClick
                    // applies to the text sent for scoring. The span positions therefore line up
                    // with the scored text.
                    val spannableStringBuilder = SpannableStringBuilder(ChivoxEngineHelper.full2Half(sentenceEntity?.target))
                    try {
                        // The "content" array from the stored result drives the score colouring.
                        // If it throws, the spans are cleared and the fallback colours the same
                        // text again.
                        ChivoxEngineHelper.applyScoreSpans(testResult.getJSONArray("content"), ChivoxEngineHelper.full2Half(sentenceEntity?.target), 100, spannableStringBuilder)
                    } catch (th: Exception) {
                        th.printStackTrace()
                        spannableStringBuilder.clearSpans()
                        // The fallback is not guarded here. If it throws, the outer catch shows
                        // the row as having no result.
                        ChivoxEngineHelper.applyScoreSpansFallback(testResult.getJSONArray("content"), ChivoxEngineHelper.full2Half(sentenceEntity?.target), 100, spannableStringBuilder)
                    }
                    baseViewHolder?.setGone(R.id.test_result_layout, true)
                    baseViewHolder?.setText(R.id.sentence_target, spannableStringBuilder)
                    // The getString calls throw JSONException when p1, p2 or p3 is missing. The
                    // outer catch then shows the row with no result.
                    baseViewHolder?.setText(R.id.test_fluency, this.mContext.getString(R.string.test_fluency_text, testResult.getString("p1")))
                    baseViewHolder?.setText(R.id.test_accuracy, this.mContext.getString(R.string.test_accuracy_text, testResult.getString("p2")))
                    baseViewHolder?.setText(R.id.test_integrity, this.mContext.getString(R.string.test_integrity_text, testResult.getString("p3")))
                    imageView?.isEnabled = true
                    // The voice_url kept in the tag is the URL that onPlayRecordClick later plays.
                    imageView?.tag = testResult.getString("voice_url")
                    baseViewHolder?.setImageResource(R.id.play_record_btn, R.drawable.speech_ic_play_nor)
                }
            } catch (th: Throwable) {
                // A broken stored result is shown as no result
                baseViewHolder?.setGone(R.id.test_result_layout, false)
                baseViewHolder?.setText(R.id.sentence_target, sentenceEntity?.target)
                baseViewHolder?.getView<ImageView>(R.id.play_record_btn)?.isEnabled = false
                baseViewHolder?.setImageResource(R.id.play_record_btn, R.drawable.speech_ic_play_dis)
                baseViewHolder?.getView<ImageView>(R.id.play_record_btn)?.tag = ""
            }
        }
    }

    /**
     * Other methods cast mAdapter to OralTrainingSentenceAdapter, so this must keep returning that
     * type.
     */
    override fun createAdapter(): OralTrainingSentenceAdapter {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10906, arrayOf<Class<*>>(), OralTrainingSentenceAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10906, arrayOf<Class<*>>(), OralTrainingSentenceAdapter::class.java) as OralTrainingSentenceAdapter
        }
        return OralTrainingSentenceAdapter()
    }

    override fun createPresenter(context: Context): OralTrainingPresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, patchRedirect, false, 10907, arrayOf<Class<*>>(Context::class.java), OralTrainingPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, patchRedirect, false, 10907, arrayOf<Class<*>>(Context::class.java), OralTrainingPresenter::class.java) as OralTrainingPresenter
        }
        return OralTrainingPresenter(context)
    }

    /**
     * Loading more is turned off on the adapter. The else branch has the same effect as the early
     * return used elsewhere.
     */
    override fun disableLoadMore() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10908, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10908, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            (mAdapter as OralTrainingSentenceAdapter).setEnableLoadMore(false)
        }
    }

    /**
     * Nothing starts until the RECORD_AUDIO permission is granted. onDenied is empty, so a denied
     * request leaves nothing recording and shows no message. position is kept so that the result
     * refreshes only its own row.
     */
    private fun startRecording(sentenceId: String?, textInput: String, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(sentenceId, textInput, position), this, patchRedirect, false, 10909, arrayOf<Class<*>>(String::class.java, String::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(sentenceId, textInput, position), this, patchRedirect, false, 10909, arrayOf<Class<*>>(String::class.java, String::class.java, Int::class.java), Void.TYPE)
            return
        }
        PermissionManager.getInstance().requestPermissions(this, arrayOf("android.permission.RECORD_AUDIO"), object : PermissionCallback {
            private var patchRedirect: ChangeQuickRedirect? = null

            override fun onGranted() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10930, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10930, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                // Focus is taken before the engine starts and is released in stopRecording.
                this@OralTrainingFragment.requestAudioFocus()
                // The launch parameters are built from CoreType.en_pred_score and the half-width
                // sentence text passed in as textInput.
                val coreLaunchParam = com.chivox.cube.a.b(true, CoreType.en_pred_score, textInput, false)
                coreLaunchParam.g().a(Rank.rank100)
                coreLaunchParam.d(true)
                CoreService.getInstance().recordStart(this@OralTrainingFragment.context, this@OralTrainingFragment.engine, coreLaunchParam, object : OnLaunchProcessListener {
                    private var patchRedirect: ChangeQuickRedirect? = null

                    override fun onAfterLaunch(i: Int, jsonResult: com.chivox.cube.output.d?, recordResult: com.chivox.cube.output.e?) {
                        if (PatchProxy.isSupport(arrayOf<Any?>(i, jsonResult, recordResult), this, patchRedirect, false, 10932, arrayOf<Class<*>>(Int::class.java, com.chivox.cube.output.d::class.java, com.chivox.cube.output.e::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any?>(i, jsonResult, recordResult), this, patchRedirect, false, 10932, arrayOf<Class<*>>(Int::class.java, com.chivox.cube.output.d::class.java, com.chivox.cube.output.e::class.java), Void.TYPE)
                            return
                        }
                        // The result is handled inside a post to the fragment's handler, so the
                        // state changes and view updates run on that handler's thread.
                        this@OralTrainingFragment.handler.post(object : Runnable {
                            private var patchRedirect: ChangeQuickRedirect? = null

                            override fun run() {
                                if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10933, arrayOf<Class<*>>(), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10933, arrayOf<Class<*>>(), Void.TYPE)
                                    return
                                }
                                // While this session is still the current one, stopping first
                                // leaves recording state even when parsing below fails: the
                                // timeout is cancelled, currentSentenceId cleared and focus released.
                                if (this@OralTrainingFragment.currentSentenceId == sentenceId) {
                                    this@OralTrainingFragment.stopRecording()
                                }
                                try {
                                    Log.d("VoiceTestManager", "jsonResult : " + jsonResult?.b())
                                    Log.d("VoiceTestManager", "recordFilePath : " + recordResult?.a()?.absolutePath)
                                    // The "result" object must hold fluency, pron, integrity and
                                    // details. A missing key throws here, the stack trace is
                                    // printed, and the row is not refreshed.
                                    val result = JSONObject(jsonResult?.b()).getJSONObject("result")
                                    // The result is stored in two places. The ChivoxEngineManager
                                    // entry, keyed by sentenceId, is what bindTestResult reads
                                    // back. OralTrainingResultStore is keyed by the text. A null
                                    // record path is stored as "" in the second store.
                                    ChivoxEngineManager.getInstance().saveResult(this@OralTrainingFragment.context, sentenceId, result.getString("fluency"), result.getString("pron"), result.getString("integrity"), "", result.getJSONArray("details"), recordResult?.a()?.absolutePath)
                                    OralTrainingResultStore.saveResult(textInput, result, recordResult?.a()?.absolutePath ?: "")
                                    (this@OralTrainingFragment.mAdapter as OralTrainingSentenceAdapter).notifyItemChanged(position)
                                } catch (th: Throwable) {
                                    th.printStackTrace()
                                }
                            }
                        })
                    }

                    // The engine's launch and volume callbacks are left empty, so no volume level
                    // is shown while recording.
                    override fun onBeforeLaunch(j: Long) {
                    }

                    // Engine errors are logged, and the recording of this session is stopped on
                    // the fragment's handler.
                    override fun onError(i: Int, arg1: a_2) {
                        if (PatchProxy.isSupport(arrayOf<Any?>(i, arg1), this, patchRedirect, false, 10931, arrayOf<Class<*>>(Int::class.java, a_2::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any?>(i, arg1), this, patchRedirect, false, 10931, arrayOf<Class<*>>(Int::class.java, a_2::class.java), Void.TYPE)
                            return
                        }
                        Log.d("VoiceTestManager", "ErrorId : " + arg1.a() + "Reason : " + arg1.c())
                        Log.d("VoiceTestManager", "Desc : " + arg1.b() + "Suggest : " + arg1.d())
                        this@OralTrainingFragment.handler.post {
                            // The id check keeps a late error from one sentence from stopping a
                            // newer recording that was started for another.
                            if (this@OralTrainingFragment.currentSentenceId == sentenceId) this@OralTrainingFragment.stopRecording()
                        }
                    }

                    override fun onRealTimeVolume(d: Double) {
                    }
                })
                // Marks this sentence as the one recording and redraws the rows, so its record
                // animation starts.
                this@OralTrainingFragment.currentSentenceId = sentenceId
                (this@OralTrainingFragment.mAdapter as OralTrainingSentenceAdapter).notifyDataSetChanged()
                // For example, a recording started at time t is stopped by stopRecordTask at t +
                // 60000 ms, unless stopRecording removes the task first.
                this@OralTrainingFragment.handler.postDelayed(this@OralTrainingFragment.stopRecordTask, this@OralTrainingFragment.delayMillis)
            }

            override fun onDenied(str: String?) {
            }
        })
    }

    /**
     * Can be called with nothing recording: it still releases focus, clears currentSentenceId,
     * drops the timed stop and redraws. The engine is told to stop only while engine.isRunning is
     * true.
     */
    fun stopRecording() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10910, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10910, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        abandonAudioFocus()
        // "" rather than null marks that no sentence is recording. bindRecordButton and the engine
        // callbacks compare against this value.
        this.currentSentenceId = ""
        handler.removeCallbacks(this.stopRecordTask)
        val currentEngine = this.engine
        if (currentEngine != null && currentEngine.isRunning) {
            CoreService.getInstance().recordStop(this.engine)
        }
        (mAdapter as OralTrainingSentenceAdapter).notifyDataSetChanged()
    }

    /**
     * The checks run in order: network, then engine, then a toggle. For example, while s1 is
     * recording, tapping s1 only stops it, and tapping s2 stops s1 and then starts s2.
     * currentSentenceId stays "" until the permission is granted.
     */
    fun onRecordClick(entity: SentenceEntity, i: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(entity, i), this, patchRedirect, false, 10911, arrayOf<Class<*>>(SentenceEntity::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(entity, i), this, patchRedirect, false, 10911, arrayOf<Class<*>>(SentenceEntity::class.java, Int::class.java), Void.TYPE)
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToastRes(context, R.string.no_network_available)
        } else if (this.engine == null) {
            ToastUtils.showErrorToast(context, R.string.engine_is_not_available)
        } else {
            LessonEventHelper.logRecordClick(presenter.getLessonId())
            // Sample playback is stopped before recording so that the two do not overlap.
            resetPlayback()
            if (this.currentSentenceId != entity.sentenceId) {
                stopRecording()
                startRecording(entity.sentenceId, ChivoxEngineHelper.full2Half(entity.target), i)
                return
            }
            stopRecording()
        }
    }

    /**
     * This acts as a toggle on the sample audio. A second tap on the row that is playing pauses it
     * and clears playingSentenceId. Any other tap plays entity.audio and marks that sentence as
     * playing.
     */
    fun onPlayClick(entity: SentenceEntity) {
        if (PatchProxy.isSupport(arrayOf<Any?>(entity), this, patchRedirect, false, 10912, arrayOf<Class<*>>(SentenceEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(entity), this, patchRedirect, false, 10912, arrayOf<Class<*>>(SentenceEntity::class.java), Void.TYPE)
            return
        }
        LessonEventHelper.logPlayClick("oral_test", presenter.getLessonId())
        // Any recording is ended before playback starts.
        stopRecording()
        if (this.audioPlayer?.getCurrentPlayId() == entity.audio?.playId) {
            val player = this.audioPlayer
            if (player != null && player.isPlaying()) {
                this.audioPlayer?.pause()
                this.playingSentenceId = ""
                (mAdapter as OralTrainingSentenceAdapter).notifyDataSetChanged()
                return
            } else {
                // The same audio is loaded but not playing, so play is called again.
                this.audioPlayer?.play(entity.audio, 2)
            }
        } else {
            this.audioPlayer?.play(entity.audio, 2)
        }
        this.playingSentenceId = entity.sentenceId
        (mAdapter as OralTrainingSentenceAdapter).notifyDataSetChanged()
    }

    /**
     * Replays the recording saved for this sentence. playingSentenceId is cleared, so no play
     * animation runs for recordings.
     */
    fun onPlayRecordClick(view: View, entity: SentenceEntity) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, entity), this, patchRedirect, false, 10913, arrayOf<Class<*>>(View::class.java, SentenceEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, entity), this, patchRedirect, false, 10913, arrayOf<Class<*>>(View::class.java, SentenceEntity::class.java), Void.TYPE)
            return
        }
        LessonEventHelper.logPlayRecordClick(presenter.getLessonId())
        this.playingSentenceId = ""
        stopRecording()
        // The tag holds the voice_url set by bindTestResult. It is "" when no result exists, but
        // in that case the button is disabled.
        val url = view.tag.toString()
        Log.d("VoiceTestManager", "onPlayRecordClick voiceUrl : " + url)
        // playUrl plays under entity.sentenceId, so a second tap on the same row pauses that
        // recording. No separate redraw is needed here, because stopRecording above ends with
        // notifyDataSetChanged.
        if (this.audioPlayer?.getCurrentPlayId() == entity.sentenceId) {
            val player = this.audioPlayer
            if (player != null && player.isPlaying()) {
                this.audioPlayer?.pause()
            } else {
                this.audioPlayer?.playUrl(entity.sentenceId, url)
            }
        } else {
            this.audioPlayer?.playUrl(entity.sentenceId, url)
        }
    }

    private fun requestAudioFocus() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10914, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10914, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // The null listener
            // means focus loss is never reported back.
            this.audioManager?.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    private fun abandonAudioFocus() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10915, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10915, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Passing null here pairs with the null listener that requestAudioFocus registered.
            this.audioManager?.abandonAudioFocus(null)
        }
    }

    /**
     * The player is stopped and playingSentenceId is cleared without a redraw. Both callers,
     * onStop and onRecordClick, then call stopRecording, which redraws every row.
     */
    private fun resetPlayback() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 10916, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 10916, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            this.audioPlayer?.stop()
            this.playingSentenceId = ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.lesson_oraltraining_fragment
    }

    /**
     * This is left empty; the list load starts in initEngine through presenter.loadData.
     */
    override fun initData() {
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
