/*
 * Shows an oral dialogue exercise whose stem is a video, and holds back the exercise stages until
 * that video finishes. bindEntity hands the entity's dialogue video to playDialogueVideo, which
 * ties a shared VideoContext to a lifecycle, builds and starts the player and then registers
 * playbackListener. When playback completes, playbackListener clears resumeOnAttach and calls
 * releaseAutoPlayAudio, which reveals the R.id.a0h container and moves the exercise to the Guide
 * stage. A filler spaceView is sized from the screen height, shrinks as items are revealed and
 * grows back when the user and feedback views are hidden.
 */
package com.renrazo.masterclass.exercise.mainprocess.oral

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.view.animation.PathInterpolator
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.TopGradientCoverFrameLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getLifecycleOwner
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.startVisibleAnim
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.voice.VoiceTestHelper
import com.renrazo.dravovik.model.nano.AudioStruct
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.layer.mask.MaskLayer
import com.renrazo.masterclass.exercise.mainprocess.util.DurationCalculator
import com.renrazo.masterclass.exercise.mainprocess.util.ScrollHelper
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseItem
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseStage
import com.renrazo.masterclass.exercise.mainprocess.widget.OralExerciseView
import com.renrazo.masterclass.exercise.mainprocess.widget.SizeChangeLinearLayout
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.video.VideoPlayerHelper
import com.renrazo.masterclass.video.layer.cover.CoverLayer
import com.renrazo.masterclass.video.layer.foreplay.ForeplayLayer
import com.renrazo.masterclass.video.layer.loadfail.LoadFailLayer
import com.renrazo.masterclass.video.layer.loading.LoadingLayer
import com.ss.android.videoshop.api.VideoPlaybackListener
import com.ss.android.videoshop.api.VideoPlayer
import com.ss.android.videoshop.api.stub.VideoLifecycleListenerStub
import com.ss.android.videoshop.state.VideoPlaybackState
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView

class MasterClassExerciseOraDialogueVideoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MasterClassExerciseOraDialogueView(context, attrs, defStyleAttr), OralExerciseView {
    /**
     * Shared by every instance; every method below first checks quickRedirect and
     * PatchProxy.isSupport, and when both allow it the call goes to PatchProxy.accessDispatch and
     * the method's own body is skipped.
     */
    companion object {
        /**
         * Null by default, so each method runs its own body unless this is set.
         */
        var quickRedirect : ChangeQuickRedirect ?= null
    }

    /**
     * Builds the view tree: vertical orientation, inflated layout, bottom view reset to idle, and
     * a new VoiceTestHelper put in mode 0.
     */
    override fun initLayout() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50704)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50704);
            return
        }
        orientation = LinearLayout.VERTICAL
        LinearLayout.inflate(context, R.layout.ns, this)
        spokenBottomView = findViewById(R.id.a0i)
        spokenBottomView?.resetToIdle()
        voiceTestHelper = VoiceTestHelper()
        voiceTestHelper?.mode = 0
    }

    /**
     * Both flags are overridden to false here; they are read only by the superclass.
     */
    override val shouldStartStage: Boolean = false

    override val shouldReleaseAutoPlay: Boolean = false

    /**
     * The superclass binds the entity first, so dialogueVideoEntity reads the newly set entity
     * when the video starts.
     */
    override fun bindEntity(entity: ExerciseEntity) {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(entity), this, quickRedirect, false, 50688)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(entity), this, quickRedirect, false, 50688);
            return
        }
        super.bindEntity(entity)
        playDialogueVideo(dialogueVideoEntity)
    }

    /**
     * The video container height is set before super.setUpExercise runs, and the R.id.a0i bottom
     * view gets its wave tips color from R.color.h.
     */
    override fun setUpExercise() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50695)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50695);
            return
        }
        setSizeChangeListener()
        findViewById<MasterClassExerciseSpokenBottomView>(R.id.a0i)?.setWaveTipsColor(
                getColor(R.color.h))
        super.setUpExercise()
    }

    /**
     * Every item slot goes through setupVideoItemView: guide, each stem view, option, user,
     * feedback and note. Null items and items that are not AvatarContainerItem pass through
     * unchanged.
     */
    override fun prepareStemViews() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50706)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50706);
            return
        }
        setupVideoItemView(guideView)
        stemViewList.forEach { setupVideoItemView(it) }
        // addAll appends, so calling this more than once repeats the stem views in
        // stemViewListAnim.
        stemViewListAnim.addAll(stemViewList)
        setupVideoItemView(optionView)
        setupVideoItemView(userView)
        setupVideoItemView(feedbackView)
        setupVideoItemView(noteView)
    }

    /**
     * For an AvatarContainerItem the avatar is hidden and the top padding is replaced with
     * 12.toPx(), clearing the left, right and bottom padding to 0.
     */
    private fun setupVideoItemView(item: ExerciseItem?) {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(item), this, quickRedirect, false, 50694)) {
            PatchProxy.accessDispatch(arrayOf(item), this, quickRedirect, false, 50694);
            return
        }
        if (item is AvatarContainerItem) {
            item.setAvatarVisible(false)
            item.setPadding(0, 12.toPx(), 0, 0)
        }
    }

    /**
     * True until playback completes; while true, each lifecycle resume seen by attachListener
     * resumes the video. Nothing in this class sets it back to true.
     */
    var resumeOnAttach = true

    /**
     * spaceView is created and added to the R.id.a05 layout before the superclass adds its own
     * views.
     */
    override fun addViewsToContainer() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50700)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50700);
            return
        }
        spaceView = getSpaceView()
        findViewById<SizeChangeLinearLayout>(R.id.a05)?.addView(spaceView)
        super.addViewsToContainer()
    }

    /**
     * Goes straight to the Guide stage; here it is called from releaseAutoPlayAudio once the video
     * ends.
     */
    override fun startStage() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50703)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50703);
            return
        }
        changeStage(ExerciseStage.Guide)
    }

    /**
     * After the superclass hides the views, only the feedback view's height is added back to
     * spaceView. For example, a 664 px filler and a 200 px feedback view give 864 px.
     */
    override fun hideUserAndFeedbackViews() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50693)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50693);
            return
        }
        super.hideUserAndFeedbackViews()
        addViewHeight(feedbackView?.view, spaceView)
    }

    /**
     * Reveals view in two phases. The filler shrinks by view's height first, then the item's own
     * visible animation runs and the list scrolls to the bottom.
     */
    override fun visibleWithAnim(view: View?) {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(view), this, quickRedirect, false, 50692)) {
            PatchProxy.accessDispatch(arrayOf(view), this, quickRedirect, false, 50692);
            return
        }
        // If createHeightAnimator returns null, it has already run the callback, so ?.start() just
        // does nothing.
        createHeightAnimator(view, spaceView) {
            if (view != null) {
                startVisibleAnim(view, ScrollHelper.createVisibleAnim(view))
            }
            this.scrollToBottom()
        }?.start()
    }

    /**
     * A null entity returns at once, so no player is built and playbackListener is never
     * registered. In that case releaseAutoPlayAudio is never reached.
     */
    private fun playDialogueVideo(entity: AudioStruct?) {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(entity), this, quickRedirect, false, 50701)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(entity), this, quickRedirect, false, 50701);
            return
        }
        entity ?: return
        findViewById<SimpleMediaView>(R.id.a0c)?.let {
            // Uses the lifeCycle value when present, otherwise the lifecycle of the context's
            // LifecycleOwner.
            val lifecycle = lifeCycle
                    ?: context.getLifecycleOwner()?.lifecycle
            // Unregistering before registering keeps one registration for this lifecycle when the
            // entity is bound again.
            videoContext.unregisterLifecycle(lifecycle)
            videoContext.registerLifecycle(lifecycle, attachListener)
            // Auto-play is set and five layers are added in order: mask, loading, load failure,
            // foreplay (enabled) and cover.
            VideoPlayerHelper.VideoPlayerBuilder(it)
                    .setAutoPlay(true)
                    .setVideo(entity)
                    .addLayer(MaskLayer())
                    .addLayer(LoadingLayer())
                    .addLayer(LoadFailLayer(false))
                    .addLayer(ForeplayLayer().apply { enableForeplay() })
                    .addLayer(CoverLayer())
                    .build()
            it.textureLayout = 2
            it.play()

            // The playback listener is added only after play() has been called on this media view.
            createViews()
        }
    }

    // Filler view below the items, sized to the screen area under the video
    private var spaceView: View? = null

    /**
     * Built on first use from the view's context via VideoContext.from. The player setup, the
     * lifecycle registration and both playback listener calls all go through this same instance.
     */
    private val videoContext by unsafeLazy {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50685)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50685) as VideoContext
        } else {VideoContext.from(context)}
    }

    /**
     * The resume handling is skipped once resumeOnAttach is false, so a finished video is not
     * resumed when the lifecycle resumes again.
     */
    private val attachListener = object : VideoLifecycleListenerStub() {
        override fun onLifecycleResume(owner: LifecycleOwner, context: VideoContext?) {
            if (quickRedirect != null && PatchProxy.isSupport(
                            arrayOf<Any?>(owner, context), this, quickRedirect, false, 50684)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(owner, context), this, quickRedirect, false, 50684);
                return
            }
            super.onLifecycleResume(owner, context)
            if (resumeOnAttach) {
                context?.resumeVideo()
            }
        }
    }

    /**
     * Its only step is registering playbackListener on videoContext; onDetachedFromWindow removes
     * it again.
     */
    private fun createViews() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50698)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50698);
            return
        }
        videoContext.addPlaybackListener(playbackListener)
    }

    /**
     * The listener is removed after the superclass handles the detach; resumeOnAttach keeps its
     * value across detach and reattach.
     */
    override fun onDetachedFromWindow() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50709)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50709);
            return
        }
        super.onDetachedFromWindow()
        videoContext.removePlaybackListener(playbackListener)
    }

    /**
     * Only playback completion is handled; other playback events keep the adapter's default
     * behavior.
     */
    private val playbackListener = object : VideoPlaybackListener.VideoPlaybackListenerAdapter() {
        override fun onPlaybackComplete(player: VideoPlayer?, state: VideoPlaybackState) {
            if (quickRedirect != null && PatchProxy.isSupport(
                            arrayOf<Any?>(player, state), this, quickRedirect, false, 50686)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(player, state), this, quickRedirect, false, 50686);
                return
            }
            super.onPlaybackComplete(player, state)
            // Cleared before the stage change so that later lifecycle resumes do not restart the
            // video.
            resumeOnAttach = false
            releaseAutoPlayAudio()
        }
    }

    /**
     * Makes the R.id.a0h container visible and then starts the Guide stage.
     */
    private fun releaseAutoPlayAudio() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50690)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50690);
            return
        }
        findViewById<TopGradientCoverFrameLayout>(R.id.a0h)?.visible(true)
        startStage()
    }

    /**
     * Follows the entity through node, exerciseNode, exercise and exeDialogue to its video. It is
     * null if any link in that chain is null.
     */
    private val dialogueVideoEntity: AudioStruct?
        get() {
            if (quickRedirect != null && PatchProxy.isSupport(
                            arrayOf(), this, quickRedirect, false, 50697)) {
                return PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50697) as? AudioStruct;
            }
            return entity?.node?.exerciseNode?.exercise?.exeDialogue?.video
        }

    /**
     * Sets the R.id.a0h container's height to 60% of the screen height, truncated. A 2000 px
     * screen gives 1200 px. If the container is absent, nothing changes.
     */
    private fun setSizeChangeListener() {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50699)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50699);
            return
        }
        val videoContainer = findViewById<TopGradientCoverFrameLayout>(R.id.a0h)
        val videoLDetectParams = videoContainer?.layoutParams
        videoLDetectParams?.height = (getScreenHeight() * 0.6f).toInt()
        findViewById<TopGradientCoverFrameLayout>(R.id.a0h)?.layoutParams = videoLDetectParams
    }

    // Shrinks targetView by the height of view while revealing it, then runs function
    private fun createHeightAnimator(view: View?, targetView: View?,
                                     function: () -> Unit): Animator? {
        // The three early exits below run function at once and return null: a missing view or
        // target, a zero item height, or an unmeasured target.
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(view, targetView, function), this, quickRedirect, false, 50708)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(view, targetView, function), this, quickRedirect, false, 50708) as? Animator;
        }
        if (view == null || targetView == null) {
            function()
            return null
        }
        val viewHeight = DurationCalculator.calculateHeight(view)
        if (viewHeight == 0) {
            function()
            return null
        }
        // The filler height is read once here, so every frame computes from this starting value
        // rather than the current height.
        val measuredHeight = targetView.measuredHeight
        if (measuredHeight == 0) {
            function()
            return null
        }
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = PathInterpolator(0.39f, 0.575f, 0.565f, 1f)
            addUpdateListener {
                if (quickRedirect != null && PatchProxy.isSupport(
                                arrayOf<Any>(it), this, quickRedirect, false, 50681)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(it), this, quickRedirect, false, 50681);
                    return@addUpdateListener
                }
                // For example, a 864 px filler and a 200 px item give 764 px at an animated value
                // of 0.5 and 664 px at 1.0.
                val height = ((measuredHeight - viewHeight *
                        (it.animatedValue as Float)).toInt())
                // Negative results are skipped, so when the item is taller than the filler the
                // height stops at the last value that was not negative.
                if (height >= 0) {
                    targetView.layoutParams = targetView.layoutParams.apply {
                        this.height = height
                    }
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (quickRedirect != null && PatchProxy.isSupport(
                                    arrayOf<Any>(animation), this, quickRedirect, false, 50682)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, quickRedirect, false, 50682);
                        return
                    }
                    // INVISIBLE keeps the item's layout space while it is hidden; it stays
                    // invisible until function starts its visible animation.
                    view.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    if (quickRedirect != null && PatchProxy.isSupport(
                                    arrayOf<Any?>(animation), this, quickRedirect, false, 50683)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, quickRedirect, false, 50683);
                        return
                    }
                    // Runs the reveal callback only after the 300 ms resize has finished.
                    function()
                }
            })
        }
    }

    /**
     * Grows targetView by view's measured content height and is the reverse of the shrink in
     * createHeightAnimator. A null argument or a zero height leaves the target unchanged.
     */
    private fun addViewHeight(view: View?, targetView: View?) {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(view, targetView), this, quickRedirect, false, 50707)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, targetView), this, quickRedirect, false, 50707);
            return
        }
        view ?: return
        targetView ?: return
        val viewHeight = DurationCalculator.calculateHeight(view)
        if (viewHeight == 0) {
            return
        }
        targetView.layoutParams = targetView.layoutParams.apply {
            this.height += viewHeight
        }
    }

    /**
     * The filler is 60% of the screen height minus 112.toPx(). For example, 2000 × 0.6 = 1200, and
     * if 112.toPx() is 336 the filler is 864 px tall and fills the parent's width.
     */
    private fun getSpaceView(): View {
        if (quickRedirect != null && PatchProxy.isSupport(
                        arrayOf(), this, quickRedirect, false, 50702)) {
            return PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 50702) as View;
        }
        return View(context).apply {
            val videoViewHeight = getScreenHeight() * 0.6f - 112.toPx()
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    videoViewHeight.toInt())
        }
    }

}
