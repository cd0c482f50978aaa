/*
 * Shows a non-interactive scene introduction: the scene title, Chinese and English text, group
 * progress on a node line and a blurred full-screen cover image. It overrides hooks of
 * BaseExerciseSubPageView. bindContentView caches views from the layout given by containerViewId,
 * including the inherited closeIcon, lottieView and countDownDesc. bindPageData fills those views
 * from a ScenePlayEntity and then starts a joint fade and bounce entrance. Once observers attach,
 * playback is initialised and the inherited playRunnable is posted one second later.
 */
package com.renrazo.assessment.listeningspeaking.subpage

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.renrazo.assessment.listeningspeaking.ListeningSpeakingHelper
import com.renrazo.assessment.listeningspeaking.ScenePlayEntity
import com.renrazo.assessment.listeningspeaking.progressview.NodeLineProgressView
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.screenHeight
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R

class SceneIntroView constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
        lifecycle: Lifecycle
) : BaseExerciseSubPageView(context, attributeSet, defStyleAttr, lifecycle) {

    /**
     * View references stay null until bindContentView finds them, and every use goes through a
     * safe call, so a missing id only skips that view.
     */
    private var progressView: NodeLineProgressView? = null

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var chineseTextView: TextView? = null
    private var englishTextView: TextView? = null
    private var coverImageView: EZImageView? = null

    override fun attachObservers() {
        super.attachObservers()
        initPlayback()
        // The runnable is posted on this view's message queue, so playRunnable runs 1000 ms after
        // initPlayback rather than immediately.
        postDelayed(playRunnable, 1000)
    }

    override fun inflateContent() {
        super.inflateContent()
        setBackgroundColor(getColor(R.color.iu))
        // Offsets the inherited closeIcon below the status bar.
        setMarginTopStatusBar(closeIcon)
    }

    override fun bindContentView(contentView: View?) {
        progressView = contentView?.findViewById(R.id.ayc)
        titleView = contentView?.findViewById(R.id.b56)
        chineseTextView = contentView?.findViewById(R.id.b53)
        englishTextView = contentView?.findViewById(R.id.b54)
        coverImageView = contentView?.findViewById(R.id.b52)
        closeIcon = contentView?.findViewById(R.id.ra)
        descView = contentView?.findViewById(R.id.b55)
        lottieView = contentView?.findViewById(R.id.t0)
        countDownDesc = contentView?.findViewById(R.id.sy)
    }

    /**
     * super runs first, then the texts are set and the entrance animation is started last, so the
     * text is already in place when it fades in.
     */
    override fun bindPageData(entity: ScenePlayEntity) {
        super.bindPageData(entity)
        titleView?.text = entity.sceneTitle
        chineseTextView?.text = entity.block.chineseText
        englishTextView?.text = entity.block.englishText
        // Marks entity.curGroupIndex out of entity.totalGroupNum, for example index 2 with 5
        // groups.
        progressView?.setProgress(entity.curGroupIndex,entity.totalGroupNum)
        // The cover is requested blurred and sized to the full screen width and height.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(coverImageView)
                .imageUrl(entity.block.coverImgUrl)
                .enableBlur()
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(screenWidth, screenHeight))
                .build())
        startLottie()
    }

    /**
     * 设置控件进场动画
     */
    private fun startLottie() {
        // All eight animators, four fades and four bounces, are chained with play().with(), so
        // they start at the same moment.
        val lottieSet = AnimatorSet()
        val closeIconAlpha = ListeningSpeakingHelper.createAlphaAnimator(closeIcon)
        val progressAlpha = ListeningSpeakingHelper.createAlphaAnimator(progressView)
        val mContentAlpha = ListeningSpeakingHelper.createAlphaAnimator(chineseTextView)
        val englishTextViewAlpha = ListeningSpeakingHelper.createAlphaAnimator(englishTextView)

        val phraseEnglishBounce = ListeningSpeakingHelper.createBounceAnimator(englishTextView)
        val chineseTextBounce = ListeningSpeakingHelper.createBounceAnimator(chineseTextView)
        val tomatoBounce = ListeningSpeakingHelper.createBounceAnimator(titleView)
        val descBounce = ListeningSpeakingHelper.createBounceAnimator(descView)

        //播放动画
        lottieSet.play(closeIconAlpha)
                ?.with(progressAlpha)
                ?.with(mContentAlpha)
                ?.with(englishTextViewAlpha)
                ?.with(tomatoBounce)
                ?.with(descBounce)
                ?.with(chineseTextBounce)
                ?.with(phraseEnglishBounce)
        lottieSet.start()
    }

    /**
     * Reports this page as non-interactive to the base class.
     */
    override fun isInteractive(): Boolean {
        return false
    }

    override val containerViewId: Int get() {
        return R.layout.nn
    }

    /**
     * Type code 1 identifies the scene intro page, while TransitionView returns 3.
     */
    override val subPageType: Int get() {
        return 1
    }

}
