/*
 * Shared base for exercise sub-pages that play a sentence's audio, then run an animation, then
 * tell the listener the sub-page has moved on. Subclasses supply a layout id and bindContentView,
 * then call inflateContent, initPlayback and attachObservers. The view then stops on ON_STOP and
 * resumes on every ON_RESUME but the first. The flags playCompleted and dialogIsShowing are shared
 * by the stop, resume and exit-dialog paths: the first picks audio or animation, and the second
 * blocks both while the exit dialog is up.
 */
package com.renrazo.assessment.listeningspeaking.subpage

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.assessment.listeningspeaking.ExerciseEventListener
import com.renrazo.assessment.listeningspeaking.ListeningSpeakingHelper
import com.renrazo.assessment.listeningspeaking.ScenePlayEntity
import com.renrazo.assessment.listeningspeaking.exercisecard.ImmersiveImageOralView
import com.renrazo.assessment.listeningspeaking.toAudioStructEntity
import com.renrazo.common.dialog.OLSystemDialog
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise
import com.ss.android.agilelogger.ALog

/**
 * The context must be non-null; the lifecycle given here is the one this view joins in
 * attachObservers and leaves on detach.
 */
abstract class BaseExerciseSubPageView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, val lifecycle: Lifecycle) : ConstraintLayout(context!!, attrs, defStyleAttr), LifecycleObserver, ExerciseSubPageCallback {

    @JvmField
    val logTag = "BaseExerciseSubPageView"
    @JvmField
    var playbackDelegate: PlaybackDelegate? = null
    var pageListener: ExerciseEventListener? = null
    var pageData: ScenePlayEntity? = null
    private var playCallback: PlaybackDelegate.PlayCallback? = null
    var lottieView: LottieAnimationView? = null
    var closeIcon: ImageView? = null
    private var containerView: View? = null
    var countDownDesc: TextView? = null
    /**
     * Set once the sentence audio finishes; from then on, resuming restarts the animation instead
     * of replaying the audio.
     */
    @JvmField
    var playCompleted = false
    // 首次进入 Activity 时，不触发 onActivityResume 逻辑
    private var skipResume = true
    /**
     * While true, stopPlayback and resumePlayback return at once, so lifecycle events cannot
     * restart audio behind the exit dialog.
     */
    var dialogIsShowing = false

    abstract val containerViewId: Int

    open fun release() {}

    abstract fun bindContentView(containerView: View?)

    abstract val subPageType: Int

    open fun bindPageData(entity: ScenePlayEntity) {
        pageData = entity
    }

    fun setPageChangeListener(listener: ExerciseEventListener) {
        pageListener = listener
    }

    open fun inflateContent() {
        // With a non-null root, the layout is attached to this view, and the value returned is
        // this view itself rather than the layout's own root.
        containerView = ConstraintLayout.inflate(context, containerViewId, this)
        bindContentView(containerView)
    }

    /**
     * Must run before any play or stop call, since every playback step goes through
     * playbackDelegate and does nothing while it is null.
     */
    fun initPlayback() {
        playbackDelegate = PlaybackDelegate(context)
        playCallback = object : PlaybackDelegate.SimplePlayCallback() {

            // Runs whether or not error is set: it marks the audio done, shows the countdown text,
            // stops the delegate and starts the animation.
            override fun onCompleted(key: String, error: String?) {
                ALog.d(logTag, "播放句子完成。error msg：$error")
                playCompleted = true
                countDownDesc?.apply {
                    visible(true)
                }
                playbackDelegate?.stop()
                startLottie()
            }
        }
        playbackDelegate?.apply {
            playCallback?.let {
                setPlayCallback(it)
            }
        }
    }

    private fun startLottie() {
        val view = lottieView
        if (view != null) {
            view.visibility = View.VISIBLE
            view.addAnimatorListener(animatorListener)
            view.playAnimation()
        }
    }

    private fun playSentence() {
        playbackDelegate?.apply {
            playAudio(getAudioEntity(), "", 2)
        }
        ALog.d(logTag, "开始播放句子 after play")
    }

    private fun getAudioEntity(): AudioStructEntity? {
        return pageData?.block?.sceneVideo?.audioInfo?.toAudioStructEntity()
    }

    /**
     * Registers for lifecycle callbacks and makes the close icon open the exit dialog; an override
     * that skips super gets neither.
     */
    open fun attachObservers() {
        lifecycle.addObserver(this)
        closeIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                context?.let {
                    showStayDialog(it)
                }
            }
        })
    }

    // region 退出对话
    fun showStayDialog(context: Context) {
        OLSystemDialog(context).apply {
            setContent(getString(R.string.zg))
            setPositiveButton(getString(R.string.zi)) {
                // The flag is cleared first so that resumePlayback is not blocked by it.
                dialogIsShowing = false
                resumePlayback()
            }
            setNegativeButton(getString(R.string.zh)) {
                // Leaves the level; dialogIsShowing stays true, so later lifecycle events do not
                // restart playback.
                pageListener?.onLevelFinished(pageData?.blockIndex ?: 0, subPageType, isInteractive())
            }
        }.let {
            it.setCancelableAndOutside(false)
            it.show()
            // Stop must come before the flag is set, because stopPlayback returns early while
            // dialogIsShowing is true.
            stopPlayback()
            dialogIsShowing = true
            ListeningSpeakingHelper.instance.logGiveUpStayPopup(ListeningSpeakingHelper.instance.getExerciseTypeName(subPageType))
        }
    }
    // endregion

    override fun onAnswerSubmit(answer: ReqOfAnswerUESTCLevelTestExercise) {
        var currentBlock = pageData?.block
        // Stamps the request with the current block's group id and in-group index, both 0 when no
        // block is bound, before forwarding it with the block index.
        with(answer.answerLaoLevelTestExerciseReq) {
            exerciseGroupId = currentBlock?.getExerciseGroupId() ?: 0
            exerciseInGroupIdx = currentBlock?.getExerciseInGroupIdx() ?: 0
            pageListener?.submitAnswer(answer, index = pageData?.blockIndex ?: 0, interactive = isInteractive())
        }
    }

    override fun onTextReady(buttonType: String) {
        pageListener?.onButtonClicked(buttonType, index = pageData?.blockIndex ?: 0, interactive = isInteractive())
    }

    override fun onImageOralStart(view: ImmersiveImageOralView?) {//增加位置
        if (view == null) {
            return
        }
        // Added full size but invisible; onImageOralEnd removes it again, and both methods ignore
        // a null view.
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        addView(view, lp)
        view.visibility = View.INVISIBLE
    }

    override fun onImageOralEnd(view: ImmersiveImageOralView?) {//移除位置
        if (view == null) {
            return
        }
        removeView(view)
    }

    fun setMarginTopStatusBar(view: View?) {
        // Only applies when the view has margin layout params; assigning layoutParams back makes
        // the new top margin take effect.
        view?.layoutParams.let { it as? ViewGroup.MarginLayoutParams }?.apply {
            this.topMargin = ListeningSpeakingHelper.instance.getStatusBarOffset()
        }?.also {
            view?.layoutParams = it
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        stopPlayback()
    }

    open fun stopPlayback() {
        if (dialogIsShowing) {
            return
        }
        // Drops any pending playRunnable. It then stops the audio if it has not finished, or
        // cancels the animation if it has.
        removeCallbacks(playRunnable)
        if (!playCompleted) {
            playbackDelegate?.stop()
        } else {
            lottieView?.cancelAnimation()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        // The first ON_RESUME only clears skipResume, so the initial entry starts no playback;
        // every later resume calls resumePlayback.
        val shouldSkip = skipResume
        if (skipResume) {
            skipResume = false
        }
        if (shouldSkip) {
            return
        }
        resumePlayback()
    }

    open fun resumePlayback() {
        if (dialogIsShowing) {
            return
        }
        if (!playCompleted) {
            playSentence()
        } else {
            startLottie()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        release()
    }

    /**
     * release runs both here and on ON_DESTROY, so overrides must tolerate being called twice.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
        lifecycle.removeObserver(this)
    }

    abstract fun isInteractive(): Boolean

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            // Reports the block index (0 without page data) together with subPageType once the
            // animation finishes.
            pageListener?.onSubPageStateChanged(pageData?.blockIndex ?: 0, subPageType)
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }

    }

    /**
     * stopPlayback removes this runnable from the view's message queue.
     */
    val playRunnable = Runnable {
        playSentence()
    }
}
