/*
 * Shows a non-interactive transition page: Chinese and English text over an unblurred full-screen
 * cover, plus a bar tracking play time. Like SceneIntroView, it overrides BaseExerciseSubPageView
 * hooks. bindContentView caches views from the layout given by containerViewId, and bindPageData
 * fills them from a ScenePlayEntity and then fades the key views in together. Once observers
 * attach, playback is initialised and playRunnable is posted one second later.
 */
package com.renrazo.assessment.listeningspeaking.subpage

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.renrazo.assessment.listeningspeaking.ListeningSpeakingHelper
import com.renrazo.assessment.listeningspeaking.ScenePlayEntity
import com.renrazo.doraemon.utility.screenHeight
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R

class TransitionView constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
        lifecycle: Lifecycle
) : BaseExerciseSubPageView(context, attributeSet, defStyleAttr, lifecycle) {

    private var progressBar: ProgressBar? = null
    private var descView: TextView? = null
    private var chineseTextView: TextView? = null
    private var englishTextView: TextView? = null
    private var coverImageView: EZImageView? = null
    /**
     * Container whose fade-in runs together with the text and cover fades.
     */
    private var containerView2: View? = null

    override fun attachObservers() {
        super.attachObservers()
        initPlayback()
        // The same one-second (1000 ms) delay as SceneIntroView passes before the inherited
        // playRunnable runs.
        postDelayed(playRunnable, 1000)
    }

    override fun inflateContent() {
        super.inflateContent()
        // Unlike SceneIntroView, no background colour is set here; only the close icon is moved
        // below the status bar.
        setMarginTopStatusBar(closeIcon)
    }

    override fun isInteractive(): Boolean {
        return false
    }

    override fun bindContentView(contentView: View?) {
        progressBar = contentView?.findViewById(R.id.bjo)
        chineseTextView = contentView?.findViewById(R.id.bjt)
        englishTextView = contentView?.findViewById(R.id.bju)
        coverImageView = contentView?.findViewById(R.id.bjs)
        closeIcon = contentView?.findViewById(R.id.ra)
        descView = contentView?.findViewById(R.id.bjv)
        lottieView = contentView?.findViewById(R.id.t0)
        countDownDesc = contentView?.findViewById(R.id.sy)
        containerView2 = contentView?.findViewById(R.id.bjw)

    }

    override fun bindPageData(entity: ScenePlayEntity) {
        super.bindPageData(entity)
        chineseTextView?.text = entity.block.chineseText
        englishTextView?.text = entity.block.englishText
        // Both values are scaled by the same factor, so the filled share is currentPlayTime over
        // totalPlayTime: 12 of 30 gives progress 12000 of max 30000, which is 40 percent. max is
        // set before progress because ProgressBar clamps progress to the current max.
        progressBar?.max = entity.totalPlayTime * 1000
        progressBar?.progress = entity.currentPlayTime * 1000

        // The cover is loaded at screen size without enableBlur, so it shows sharp here.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(coverImageView)
                .imageUrl(entity.block.coverImgUrl)
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(screenWidth, screenHeight))
                .build())
        startLottie()
    }

    /**
     * 控件进场动画
     */
    private fun startLottie() {
        // Five fades and no bounces are chained with play().with(), so they all start at the same
        // moment.
        val lottieSet = AnimatorSet()
        val bottomBarAlpha = ListeningSpeakingHelper.createAlphaAnimator(containerView2)
        val posterAlpha = ListeningSpeakingHelper.createAlphaAnimator(coverImageView)
        val contentAlpha = ListeningSpeakingHelper.createAlphaAnimator(chineseTextView)
        val descAlpha = ListeningSpeakingHelper.createAlphaAnimator(englishTextView)
        val descAlpha2 = ListeningSpeakingHelper.createAlphaAnimator(descView)
        //播放动画
        lottieSet.play(bottomBarAlpha)
                ?.with(contentAlpha)
                ?.with(descAlpha)
                ?.with(descAlpha2)
                ?.with(posterAlpha)
        lottieSet.start()
    }

    override val containerViewId: Int get() {
        return R.layout.nr
    }

    /**
     * Type code 3 marks the transition page.
     */
    override val subPageType: Int get() {
        return 3
    }
}
