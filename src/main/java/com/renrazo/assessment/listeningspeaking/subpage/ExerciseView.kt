/*
 * Plays the media from a block's sceneVideo and slides exercise cards, one at a time, into a
 * container above it. bindPageData builds the player and its layers. Depending on the page
 * listener and actionCount, it then either waits behind a cover image for the action button or
 * calls g on the media view. The a(inquirer, videoModel) override loads the card for
 * exerciseIndex. Submitting an answer or replaying slides the card off, removes it and clears
 * exerciseCard. The next card is loaded right away after an answer when more exercises remain;
 * otherwise it is loaded when that override runs again while exerciseCard is null. Most methods
 * first pass the call to PatchProxy.proxy and return early when the result reports isSupported.
 */
package com.renrazo.assessment.listeningspeaking.subpage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.assessment.listeningspeaking.ListeningSpeakingExerciseFragment2
import com.renrazo.assessment.listeningspeaking.ListeningSpeakingHelper
import com.renrazo.assessment.listeningspeaking.ScenePlayEntity
import com.renrazo.assessment.listeningspeaking.exercisecard.BaseExerciseCardView
import com.renrazo.assessment.listeningspeaking.exercisecard.ImageOralExerciseCard
import com.renrazo.assessment.listeningspeaking.exercisecard.OpenAnswerExerciseCard
import com.renrazo.assessment.listeningspeaking.exercisecard.ReadAfterExerciseCard
import com.renrazo.assessment.listeningspeaking.exercisecard.SingleChoiceExerciseCard
import com.renrazo.common.dialog.OLSystemDialog
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.getActivity
import com.renrazo.doraemon.utility.getNavigationBarHeight
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getStatusBarHeight
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.CardItem
import com.renrazo.dravovik.feed.proto.FeedItem
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise
import com.renrazo.dravovik.model.nano.SubtitleLine
import com.renrazo.dravovik.video.VideoPlayerListener
import com.renrazo.dravovik.videoshop.VideoPlayer
import com.renrazo.dravovik.videoshop.layer.cover.CoverLayer
import com.renrazo.dravovik.videoshop.layer.loadfail.LoadFailLayer
import com.renrazo.dravovik.videoshop.layer.loading.LoadingLayerController
import com.renrazo.dravovik.videoshop.layer.playcontrol.OLSimplePlayControlLayout
import com.renrazo.dravovik.videoshop.layer.playcontrol.PlayControlPresenter
import com.renrazo.dravovik.videoshop.layer.subtitle.SubtitleLayer
import com.renrazo.dravovik.videoshop.layer.traffictip.TrafficTipLayer
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView

/**
 * Keeps per-page counters (exerciseIndex, replayCount, actionCount) and the views found in
 * bindContentView. exerciseCard is set by loadExerciseCard, which gives null for an unknown type,
 * and is cleared after the slide-off in onAnswerSubmit and doReplayVideo.
 */
class ExerciseView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    lifecycle: Lifecycle
) : BaseExerciseSubPageView(context, attrs, defStyleAttr, lifecycle), VideoPlayerListener {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call together with a per-method number; a result with
         * isSupported makes that method return early.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Reported to pageListener.onSubPageStateChanged when the block has no exercises.
     */
    override val subPageType: Int
        get() = 2

    override val containerViewId: Int
        get() = R.layout.nh
    /**
     * Replays of the current exercise. showExerciseCard shows the replay button only while this is
     * 0, and onAnswerSubmit resets it.
     */
    var replayCount = 0
    /**
     * Presses of the action button: 0 runs startLottie, 1 runs playSentence, and later presses
     * only count. Nothing here resets it, so once it is 1 or more bindPageData skips the cover
     * flow.
     */
    var actionCount = 0
    var exerciseCard: BaseExerciseCardView? = null
    /**
     * Position in pageData.block.laoExercises of the current card. onAnswerSubmit advances it
     * while isInteractive holds and resets it to 0 after the last exercise.
     */
    var exerciseIndex = 0
    private var subtitleLayer: SubtitleLayer? = null
    var countContainer: FrameLayout? = null
    private var containerLayout: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    var mediaView: SimpleMediaView? = null
    private var pageCountText: TextView? = null
    var cardContainer: ShapeConstraintLayout? = null
    private var hintText: TextView? = null
    private var actionButton: ShapeButton? = null
    private var confirmButton: ShapeButton? = null
    private var coverImage: EZImageView? = null

    /**
     * False after bindPageData and true once showExerciseCard runs. With a single exercise it lets
     * updateCountView show the type title only for the first card per page data, so after a replay
     * the counter stays hidden.
     */
    private var pendingLoad = false

    private var replayLayout: ShapeConstraintLayout? = null
    private var coverLayer: CoverLayer? = null
    /**
     * Created on first access from this view's context and reused after that.
     */
    private val videoContextLazy = unsafeLazy { VideoContext.a(context) }
    /**
     * Set by stopPlayback when C() holds and cleared by the b override; while it is set,
     * resumePlayback skips its o() call.
     */
    private var resumePending = false

    // Hides the exercise counter some time after a card has been shown.
    val hideCountRunnable = object : Runnable {
        override fun run() {
            countContainer?.let {
                // INVISIBLE keeps the counter's layout space, unlike the GONE used in
                // updateCountView.
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Does nothing for a null exercise or when createExerciseCard returned null. The listener is
     * set before initView, and bindListeners runs only after bindExercise has received the data.
     */
    private fun bindExerciseCard(exercise: FeedItem?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(exercise), this, quickRedirect, false, 24520).isSupported) {
            return
        }
        if (exercise != null) {
            exerciseCard?.let { card ->
                card.setExerciseCardEventListening(this)
                card.initView()
                // A missing exercise list counts as 0 and a missing subtitle as "".
                val totalExerciseItems = pageData?.block?.laoExercises?.size ?: 0
                val blockSubtitle = pageData?.videoSubtitle ?: ""
                card.bindExercise(exercise, exerciseIndex, totalExerciseItems, blockSubtitle)
                card.bindListeners()
            }
        }
    }

    /**
     * Maps the exercise type to a card: 1, 71, 70 and 59 are handled, and getExerciseTypeTitle
     * uses the same four codes, so a new type needs a case in both.
     */
    private fun createExerciseCard(exerciseType: Int?): BaseExerciseCardView? {
        val patchRet = PatchProxy.proxy(
            arrayOf(exerciseType), this, quickRedirect, false, 24501)
        if (patchRet.isSupported) {
            return patchRet.result as BaseExerciseCardView?
        }
        return when (exerciseType) {
            1 -> {
                SingleChoiceExerciseCard(context)
            }
            71 -> {
                ImageOralExerciseCard(context)
            }
            70 -> {
                OpenAnswerExerciseCard(context)
            }
            59 -> {
                ReadAfterExerciseCard(context)
            }
            else -> {
                // With no card, bindExerciseCard and showExerciseCard both do nothing, so an
                // unknown type shows nothing and exerciseIndex does not move.
                null
            }
        }
    }

    override fun inflateContent() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24502).isSupported) {
            return
        }
        super.inflateContent()
        // Without an activity both bar heights fall back to 0, which makes the container taller.
        val navigationBarHeight = getActivity(context)?.let { getNavigationBarHeight(it) } ?: 0
        val statusBarHeight = getActivity(context)?.let { getStatusBarHeight(it) } ?: 0
        // The container takes the visible screen height minus fixed offsets.
        containerLayout?.layoutParams = containerLayout?.layoutParams?.apply {
            // Example: with screen 2400, navigation bar 120 and status bar 80, and with
            // toPx(80)=240 and toPx(32)=96, the height is 2400-120-80-240-96 = 1864.
            height = getScreenHeight() - navigationBarHeight - statusBarHeight - toPx(80) - toPx(32)
        }
        setMarginTopStatusBar(closeIcon)
        // Only ListeningSpeakingExerciseFragment2 gets a confirm button, whose click listener in
        // attachObservers calls finishHost.
        if (pageListener is ListeningSpeakingExerciseFragment2) {
            confirmButton?.visible(true)
        } else {
            confirmButton?.visible(false)
        }
    }

    /**
     * Looks up child views by id. An id that is not found leaves the field null, and later uses go
     * through ?. so that step is skipped.
     */
    override fun bindContentView(contentView: View?) {
        if (PatchProxy.proxy(
                arrayOf(contentView), this, quickRedirect, false, 24537).isSupported) {
            return
        }
        mediaView = contentView?.findViewById(R.id.a19)
        containerLayout = contentView?.findViewById(R.id.a1_)
        closeIcon = contentView?.findViewById(R.id.ra)
        progressBar = contentView?.findViewById(R.id.a12)
        replayLayout = contentView?.findViewById(R.id.b1_)
        countContainer = contentView?.findViewById(R.id.a5x)
        pageCountText = contentView?.findViewById(R.id.a5y)
        cardContainer = contentView?.findViewById(R.id.h2)
        hintText = contentView?.findViewById(R.id.bti)
        actionButton = contentView?.findViewById(R.id.s0)
        coverImage = contentView?.findViewById(R.id.bt_)
        confirmButton = contentView?.findViewById(R.id.b9a)
    }

    override fun bindPageData(entity: ScenePlayEntity) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(entity), this, quickRedirect, false, 24474).isSupported) {
            return
        }
        super.bindPageData(entity)
        // Resetting this lets updateCountView show the type title again for the first card of the
        // new page data.
        pendingLoad = false
        // Both values are scaled by 1000 so the progress callback can add the player's currentTime
        // directly. For example, currentPlayTime 12 plus currentTime 3500 gives 15500.
        progressBar?.max = entity.totalPlayTime * 1000
        progressBar?.progress = entity.currentPlayTime * 1000
        // If audio info or card items are missing, the player is not built and the cover and hint
        // steps below are skipped.
        val videoInfo = entity.block.sceneVideo?.audioInfo ?: return
        val subtitles = entity.block.sceneVideo?.cardItems ?: return
        // The subtitle layer is kept across calls and only gets new lines. The fallback below is
        // reached only if the field is somehow still null.
        subtitleLayer?.let { layer ->
            layer.setSubtitles(convertSubtitles(subtitles))
        } ?: run {
            subtitleLayer = SubtitleLayer(convertSubtitles(subtitles))
        }

        // Created once and reused, so the bitmap set on it below reaches the same layer the player
        // holds.
        if (coverLayer == null) {
            coverLayer = CoverLayer(true)
        }
        mediaView?.let { player ->
            VideoPlayer.VideoPlayerBuilder(player)
                .setSeekDisabled(true)
                .setVideoStruct(videoInfo)
                .addLayer(LoadFailLayer())
                .addLayer(coverLayer ?: CoverLayer(true))
                .addLayer(TrafficTipLayer())
                .addLayer(LoadingLayerController())
                .addLayer(PlayControlPresenter(OLSimplePlayControlLayout(context)))
                .addLayer(subtitleLayer ?: SubtitleLayer(convertSubtitles(subtitles)))
                .build()
        }
        if (pageListener?.isFinishPending() == true) {
            coverLayer?.setCoverBitmap(pageData?.preloadBitmap)
        }
        mediaView?.setTextureLayout(2)

        // On the first visit under ListeningSpeakingExerciseFragment2, the preloaded bitmap is
        // shown and the card container fades in. Playback waits for the action button (see
        // playSentence).
        if (pageListener is ListeningSpeakingExerciseFragment2 && actionCount < 1) {
            coverImage?.visible(true)
            coverImage?.setImageBitmap(pageData?.preloadBitmap)
            cardContainer?.visibility = View.VISIBLE
            ListeningSpeakingHelper
                .createAlphaAnimator(cardContainer, 0f, 1f)
                .apply {
                    interpolator = PathInterpolator(0.34f, 0.69f, 0.1f, 1f)
                }.start()

            hintText?.text = getString(R.string.yj)
        } else {
            // The same g call on the media view that playSentence and doReplayVideo make.
            mediaView?.g()
            coverImage?.visible(false)

        }
    }

    /**
     * Slides the container off first. Only after the animation ends are the card removed, the
     * pending counter hide cancelled and replayCount reset, and then the answer is passed to
     * super.
     */
    override fun onAnswerSubmit(
        answer: ReqOfAnswerUESTCLevelTestExercise) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(answer), this, quickRedirect, false, 24475).isSupported) {
            return
        }

        containerLayout?.let { container ->
            ListeningSpeakingHelper.animateSlideOffScreen(container) {
                container.removeView(exerciseCard)
                removeCallbacks(hideCountRunnable)
                exerciseCard = null
                replayCount = 0
                // Example: with 3 exercises, answering index 0 or 1 moves on to the next card;
                // answering index 2 resets the index to 0 and loads nothing.
                if (!isInteractive()) {
                    super.onAnswerSubmit(answer)
                    exerciseIndex = 0
                } else {
                    super.onAnswerSubmit(answer)
                    exerciseIndex += 1
                    loadExerciseCard()
                }
            }
        }
    }

    override fun attachObservers() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24488).isSupported) {
            return
        }
        super.attachObservers()
        // onDetachedFromWindow and release repeat the b calls made here for lifecycle and this.
        getVideoContext()?.b(lifecycle)
        getVideoContext()?.a(lifecycle, com.ss.android.videoshop.api.stub.a_2(getVideoContext()))
        getVideoContext()?.b(this)
        getVideoContext()?.a(this)

        confirmButton?.setOnClickListener {
            if (pageListener is ListeningSpeakingExerciseFragment2) {
                (pageListener as? ListeningSpeakingExerciseFragment2)?.finishHost()
            }
        }

        replayLayout?.setOnClickListener {
            // Replays directly only when the card reports shouldAutoSubmit() == false. For true,
            // or when no card is loaded, the confirm dialog asks first.
            if (exerciseCard?.shouldAutoSubmit() == false) {
                stopPlayback()
                this@ExerciseView.doReplayVideo()
                pageListener?.onButtonClicked("repeat_video", pageData?.blockIndex ?: 0, isInteractive())
            } else {
                context?.let { showReplayConfirmDialog(it) }
            }
        }

        actionButton?.setOnClickListener {
            // The counter is raised after the switch, so the first press sees 0 and the second
            // sees 1.
            when (actionCount) {
                0 -> startLottie()
                1 -> playSentence()
            }
            actionCount += 1
        }
    }

    /**
     * Records the card container's current height, then animates to whatever height the next
     * layout produces.
     */
    private fun startLottie() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24503).isSupported) {
            return
        }
        val originHeight = cardContainer?.height ?: 0
        // Animate from the old height to the height measured on the next draw.
        val onPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the listener handles exactly one pre-draw pass.
                cardContainer?.viewTreeObserver?.removeOnPreDrawListener(this)

                val activity = KYViewUtils.getActivity(context)
                // When the activity is going away, the frame is drawn normally without starting an
                // animator.
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return true
                }
                val targetHeight = cardContainer?.height ?: 0
                ValueAnimator.ofInt(originHeight, targetHeight)
                    ?.setDuration(500)
                    ?.apply {
                        addUpdateListener { animator ->
                            cardContainer?.layoutParams = cardContainer?.layoutParams?.apply {
                                // The animator pins layoutParams.height to a fixed number, so
                                // after it ends the container keeps the target height instead of
                                // following its content.
                                height = animator.animatedValue as? Int ?: 0
                            }
                        }
                    }?.start()
                // Returning false skips this frame, so the container is not drawn at its new
                // height before the animation starts from the old one.
                return false
            }
        }
        cardContainer?.viewTreeObserver?.addOnPreDrawListener(onPreDrawListener)
        hintText?.text = getString(R.string.yg)
    }

    /**
     * Fades the card container out and starts the media; the container only becomes GONE when the
     * fade ends, so it keeps its space until then.
     */
    private fun playSentence() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24526).isSupported) {
            return
        }
        ListeningSpeakingHelper
            .createAlphaAnimator(cardContainer, 1f, 0f)
            .apply {
                interpolator = PathInterpolator(0.34f, 0.69f, 0.1f, 1f)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cardContainer?.visibility = View.GONE
                    }
                })
            }.start()

        mediaView?.g()
        coverImage?.visible(false)
    }

    /**
     * Pauses playback behind a confirm dialog. Confirming replays the video and reports
     * "repeat_video"; declining resumes playback.
     */
    private fun showReplayConfirmDialog(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context), this, quickRedirect, false, 24497).isSupported) {
            return
        }
        val existedDialog = OLSystemDialog(context)
        existedDialog.setContent(getString(R.string.z5))
        existedDialog.setPositiveButton(getString(R.string.z7)) {
            // The flag is cleared before acting because stopPlayback and resumePlayback return
            // early while it is true.
            dialogIsShowing = false
            doReplayVideo()
            pageListener?.onButtonClicked("repeat_video", pageData?.blockIndex ?: 0, isInteractive())
        }
        existedDialog.setNegativeButton(getString(R.string.z6)) {
            dialogIsShowing = false
            resumePlayback()
        }
        // The dialog cannot be dismissed without a button, so one of the two handlers always
        // clears dialogIsShowing.
        existedDialog.setCancelableAndOutside(false)
        existedDialog.show()
        // stopPlayback must run before the flag is set, otherwise its dialogIsShowing check would
        // make it return at once.
        stopPlayback()
        dialogIsShowing = true
    }

    /**
     * Slides the card off and clears it. The card for the same exerciseIndex is loaded again when
     * the a override next runs with exerciseCard null.
     */
    private fun doReplayVideo() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24500).isSupported) {
            return
        }
        containerLayout?.let { container ->
            ListeningSpeakingHelper.animateSlideOffScreen(container) {
                removeCallbacks(hideCountRunnable)
                mediaView?.g()
                // Once this is 1, showExerciseCard hides the replay button, so each exercise
                // offers one replay.
                replayCount += 1
                container.removeView(exerciseCard)
                exerciseCard = null
            }
        }
    }

    /**
     * Order matters: the card must exist before binding, and it must be bound before
     * showExerciseCard adds it to the container.
     */
    private fun loadExerciseCard() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24511).isSupported) {
            return
        }
        val feedItem = getCurrentExercise()
        exerciseCard = createExerciseCard(feedItem?.type)
        bindExerciseCard(feedItem)
        showExerciseCard()
    }

    override fun a(inquirer: o, videoModel: b_2) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(inquirer, videoModel), this, quickRedirect, false, 24494).isSupported) {
            return
        }
        super.a(inquirer, videoModel)
        // Without exercises the sub page is finished; otherwise the current card is shown once.
        if (pageData?.block?.laoExercises.isNullOrEmpty()) {
            pageListener?.onSubPageStateChanged(pageData?.blockIndex ?: 0, subPageType)
        } else if (exerciseCard == null) {
            loadExerciseCard()
        }
    }

    /**
     * Does nothing when no card exists. Otherwise it sets the replay and counter views, adds the
     * card and runs the entry animation.
     */
    private fun showExerciseCard() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24527).isSupported) {
            return
        }
        if (exerciseCard == null) return
        containerLayout?.let { container ->
            if (replayCount < 1) {
                replayLayout?.visibility = View.VISIBLE
            } else {
                replayLayout?.visibility = View.GONE
            }
            updateCountView()
            pendingLoad = true
            // The 5000 ms hide is posted only when updateCountView left the counter visible. Every
            // path that removes the card also cancels it.
            if (countContainer?.visibility == View.VISIBLE) {
                postDelayed(hideCountRunnable, 5000)
            }
            val containerParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The card fills the container's width and wraps its content height.
            container.addView(exerciseCard, containerParams)
            ListeningSpeakingHelper.animateSpringDismiss(container) {
                // The card is told it is shown only after the animation ends.
                exerciseCard?.onExerciseShown()
            }
        }
    }

    /**
     * Clears resumePending so a later resumePlayback can call o() again.
     */
    override fun b(inquirer: o, videoModel: b_2) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(inquirer, videoModel), this, quickRedirect, false, 24491).isSupported) {
            return
        }
        super.b(inquirer, videoModel)
        resumePending = false
    }

    override fun a(
        clientInquirer: o,
        videoModel: b_2,
        currentTime: Int,
        totalTime: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    clientInquirer, videoModel, currentTime, totalTime),
                this, quickRedirect, false, 24470).isSupported) {
            return
        }
        super.a(clientInquirer, videoModel, currentTime, totalTime)
        // Adds the player's position to the block's start offset, on the same scale as max in
        // bindPageData.
        progressBar?.progress = (pageData?.currentPlayTime ?: 0) * 1000 + currentTime
    }

    /**
     * True when another exercise follows the current one. For example, with 3 exercises: index 1
     * gives 3 > 2, true; index 2 gives 3 > 3, false.
     */
    override fun isInteractive(): Boolean {
        val patchRet = PatchProxy.proxy(
            arrayOf(), this, quickRedirect, false, 24518)
        if (patchRet.isSupported) {
            return patchRet.result as Boolean
        }
        val exercisesSize = pageData?.block?.laoExercises?.size ?: 0
        return exercisesSize > exerciseIndex + 1
    }

    /**
     * getOrNull gives null for an index past the end or a missing list, instead of throwing.
     */
    private fun getCurrentExercise(): FeedItem? {
        val patchRet = PatchProxy.proxy(
            arrayOf(), this, quickRedirect, false, 24530)
        if (patchRet.isSupported) {
            return patchRet.result as FeedItem?
        }
        return pageData?.block?.laoExercises?.getOrNull(exerciseIndex)
    }

    /**
     * With more than one exercise the counter text comes from formatCountText. With one or none,
     * the type title shows only under ListeningSpeakingExerciseFragment2 before the first card has
     * set pendingLoad.
     */
    private fun updateCountView() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24495).isSupported) {
            return
        }
        val exercisesSize = pageData?.block?.laoExercises?.size ?: 0
        if (exercisesSize > 1) {
            countContainer?.visibility = View.VISIBLE
            pageCountText?.text = formatCountText(exercisesSize)
        } else {
            val currentExercise = getCurrentExercise()
            if (pageListener is ListeningSpeakingExerciseFragment2 && !pendingLoad) {
                countContainer?.visibility = View.VISIBLE
                pageCountText?.text = getExerciseTypeTitle(currentExercise?.type)
            } else {
                countContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Index 0 formats R.string.zk with the total count; later indexes format R.string.yn with the
     * 1-based position. For example, index 2 gives "3".
     */
    private fun formatCountText(count: Int): String {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(count), this, quickRedirect, false, 24528)
        if (patchRet.isSupported) {
            return patchRet.result as String
        }
        if (exerciseIndex == 0) {
            return String.format(getString(R.string.zk), count.toString())
        }
        return String.format(getString(R.string.yn), (exerciseIndex + 1).toString())
    }

    /**
     * An unknown type gives an empty title.
     */
    private fun getExerciseTypeTitle(exerciseType: Int?): String {
        val patchRet = PatchProxy.proxy(
            arrayOf(exerciseType), this, quickRedirect, false, 24509)
        if (patchRet.isSupported) {
            return patchRet.result as String
        }
        return when (exerciseType) {
            1 -> {
                getString(R.string.zd)
            }
            71 -> {
                getString(R.string.yw)
            }
            70 -> {
                getString(R.string.yy)
            }
            59 -> {
                getString(R.string.z1)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Shifts every line's times to be relative to the block's start offset, matching the progress
     * math.
     */
    private fun convertSubtitles(cardItems: Array<CardItem>): Array<SubtitleLine> {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(cardItems), this, quickRedirect, false, 24508)
        if (patchRet.isSupported) {
            return patchRet.result as Array<SubtitleLine>
        }
        val newSubtitles = mutableListOf<SubtitleLine>()
        // Only an explicit false gives an empty list; a null showSubtitle still converts the
        // lines.
        if (pageData?.showSubtitle == false) {
            return newSubtitles.toTypedArray()
        }
        cardItems.forEach {
            newSubtitles += SubtitleLine().apply {
                // Example: beginTime 15000 with currentPlayTime 12 becomes 15000 - 12000 = 3000.
                // Lines before the offset come out negative.
                beginTime = it.beginTime - (pageData?.currentPlayTime ?: 0) * 1000
                endTime = it.endTime - (pageData?.currentPlayTime ?: 0) * 1000
                source = it.source
                target = it.target
            }
        }
        return newSubtitles.toTypedArray()
    }

    /**
     * Cancels the pending counter hide so it cannot run on a detached view.
     */
    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24539).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        removeCallbacks(hideCountRunnable)
        getVideoContext()?.b(lifecycle)
        getVideoContext()?.b(this)
    }

    /**
     * Also calls m on the video context, which onDetachedFromWindow does not.
     */
    override fun release() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24471).isSupported) {
            return
        }
        super.release()
        removeCallbacks(hideCountRunnable)
        getVideoContext()?.m()
        getVideoContext()?.b(lifecycle)
        getVideoContext()?.b(this)
    }

    /**
     * Does nothing while the replay dialog is open. Otherwise it acts on the first check that
     * holds: r() calls A(), C() sets resumePending, and w() releases the card's timer.
     */
    override fun stopPlayback() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24476).isSupported) {
            return
        }
        if (dialogIsShowing) {
            return
        }
        when {
            getVideoContext()?.r() == true -> {
                getVideoContext()?.A()
            }
            getVideoContext()?.C() == true -> {
                resumePending = true
            }
            getVideoContext()?.w() == true -> {
                exerciseCard?.releaseTimer()
            }
        }
    }

    /**
     * Mirrors stopPlayback: under C() it calls o() unless resumePending is set, and under w() it
     * restarts the card's timer.
     */
    override fun resumePlayback() {
        if (PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24486).isSupported) {
            return
        }
        if (dialogIsShowing) return
        when {
            getVideoContext()?.C() == true -> {
                if (!resumePending) {
                    getVideoContext()?.o()
                }
            }
            getVideoContext()?.w() == true -> {
                exerciseCard?.restart()
            }
        }
    }

    /**
     * Returns the context created once by videoContextLazy unless the PatchProxy result takes
     * over.
     */
    private fun getVideoContext(): VideoContext? {
        val patchRet = PatchProxy.proxy(
            arrayOf(), this, quickRedirect, false, 24478)
        if (patchRet.isSupported) {
            return patchRet.result as VideoContext?
        }
        return videoContextLazy.value
    }

}
