/*
 * Image-and-text variant of the oral exercise card. It shows the exercise picture, fits the layout
 * to the loaded image and can move its bottom recording view into a separate immersive view.
 * initView builds an ImmersiveImageOralView after the base inflation and hands it to the listener
 * through onImageOralStart. bindExercise fills the text, countdown label and bottom view from the
 * item's vote, then loads the image. Clicks on the image or play button call detachBottomView to
 * move the bottom view into the immersive view, and onCardEvent adds it back under the card,
 * placed by the bottomBelowImage flag that onImageLoaded sets.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.core.listener.d
import com.bytedance.lighten.core.m
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.assessment.listeningspeaking.toAudioStructEntity
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.feed.proto.FeedItem

/**
* 听说输出题：图文模式
 */
class ImageOralExerciseCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): OralExerciseCard(context, attrs, defStyleAttr), CardEventListener {

    /**
     * Null until initView creates it; every use goes through ?., so calls made before then do
     * nothing.
     */
    private var immersiveView: ImmersiveImageOralView? = null
    private var imageView: EZImageView? = null
    private var playButton: ImageView? = null

    private val logTag = "ImageOralExerciseCard"

    // 为true时底部组件对齐卡片底部，为false时放在图片下方
    private var bottomBelowImage = true

    override fun initView() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(),
                this,
                quickRedirect,
                false, 24280
            ).isSupported
        ) {
            return
        }
        super.initView()
        // A generated id is needed because onCardEvent anchors bottomView to this card with
        // bottomToBottom = id.
        id = View.generateViewId()

        this.immersiveView = ImmersiveImageOralView(this.context)
        // The listener receives the immersive view as soon as it is created, before any exercise
        // is bound; bindExercise later calls showImage on it.
        this.cardEventListener?.onImageOralStart(immersiveView)
        // The parent card's immersiveCountDownText comes from the immersive view, so this must
        // follow its creation.
        immersiveCountDownText = immersiveView?.immersiveCountDownText
    }

    override fun onContentInflated(content: View?) {
        if (quickRedirect != null && PatchProxy.proxy(arrayOf(content), this, quickRedirect, false, 24289).isSupported) {
            return
        }
        super.onContentInflated(content)
        // This runs inside super.initView, so imageView and playButton are set before initView
        // creates the immersive view.
        imageView = content?.findViewById(R.id.a0v)
        playButton = content?.findViewById(R.id.a1c)
    }

    override fun getAudioEntity(): AudioStructEntity? {
        if (quickRedirect != null) {
            val patchRedisRet = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 24288)
            if (patchRedisRet.isSupported) {
                return patchRedisRet.result as AudioStructEntity?
            }
        }
        // Null when the bound exercise, its vote or the vote's audio is missing.
        return exercise?.vote?.audio?.toAudioStructEntity()
    }

    override fun bindExercise(exerciseData: FeedItem, position: Int, count: Int, videoSubtitleString: String) {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(
                    exerciseData,
                    Integer.valueOf(position),
                    Integer.valueOf(count),
                    videoSubtitleString
                ),
                this,
                quickRedirect,
                false,
                24284).isSupported) {
            return
        }
        // The base call stores the exercise and sets the index label first; everything below needs
        // vote, so an item without one gets only that base binding.
        super.bindExercise(exerciseData, position, count, videoSubtitleString)
        exerciseData.vote?.let {
            readText?.text = it.text
            description?.text = it.description
            // Reseeded from count so the label below shows the full duration; a countdown that is
            // already running overwrites it on its next tick.
            answerSeconds = exerciseData.count.toLong()
            countDownText?.let {
                // The seconds are passed as a String, so the template must use a %s placeholder.
                val tpl = getString(R.string.zb)
                (it).text = String.format(tpl, answerSeconds.toString())
            }
            bottomView?.setQuestionData(
                it.text, exerciseData.status, exerciseData.timestamp,
                exerciseData.items, 59, videoSubtitleString, exerciseData.labels)

            // The request asks for a square with each side equal to getScreenWidth() minus
            // 72.toPx(): if those are 1080 and 216, each side is 864. The listener then reshapes
            // the view to the real image.
            val imageRequest = OLImageRequestBuilder(imageView)
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(getScreenWidth() - 72.toPx(), getScreenWidth() - 72.toPx()))
                .imageUrl(it.image?.url)
                .cornerRadius(12f)
                .listener(object : d {
                    override fun onComplete(
                        uri: Uri?,
                        view: View?,
                        info: m?,
                        animatable: Animatable?
                    ) {
                        if (quickRedirect != null && PatchProxy.proxy(
                                arrayOf(uri, view, info, animatable),
                                this,
                                quickRedirect,
                                false,
                                24278
                            ).isSupported
                        ) {
                            return
                        }
                        // Without image info there is nothing to size by, so the layout stays as
                        // it was bound.
                        val imageInfo = info ?: return
                        onImageLoaded(imageInfo)
                    }

                    override fun onFailed(
                        uri: Uri?,
                        view: View?,
                        throwable: Throwable?
                    ) {
                        if (quickRedirect != null && PatchProxy.proxy(
                                arrayOf(uri, view, throwable),
                                this,
                                quickRedirect,
                                false,
                                24279
                            ).isSupported
                        ) {
                            return
                        }
                        // On failure the layout is still fitted, using a fixed pair of sizes in
                        // place of real image info. A drawable is then loaded into the failed view
                        // at the card width, with a height equal to that width times the constant
                        // factor.
                        val imageWrapper = m(
                            303.toPx(), 224.toPx()) // 图片加载失败处理
                        onImageLoaded(imageWrapper)

                        val failImageRequest = OLImageRequestBuilder(view as? EZImageView)
                            .imageResId(R.drawable.ace)
                            .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(getScreenWidth() - 72.toPx(), ((getScreenWidth() - 72.toPx()) * 0.7392739273927392).toInt()))
                            .build()
                        ImageLoaderUtils.loadImage(failImageRequest)
                    }
                })
                .build()
            ImageLoaderUtils.loadImage(imageRequest)

            // The immersive view gets the same image URL whether or not the card's own load has
            // finished.
            immersiveView?.showImage(CardToImmersiveEntity(it.image?.url ?: ""))
        }
    }

    // 调整图片尺寸布局以适配图片
    private fun onImageLoaded(info: m) {
        // Runs for both loaded and failed images. The ratio is info.b divided by info.c, and the
        // layout work is posted to imageView's queue, where its measuredHeight is read.
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(info),
                this,
                quickRedirect,
                false,
                24290).isSupported) {
            return
        }
        val imageRatio = info.b.toDouble() / info.c
        imageView?.post(object : Runnable {
            override fun run() {
                if (quickRedirect != null && PatchProxy.proxy(
                        arrayOf(),
                        this,
                        quickRedirect,
                        false,
                        24275).isSupported) {
                    return
                }
                (imageView?.layoutParams as? ConstraintLayout.LayoutParams)?.run run2@{
                    // Only ConstraintLayout params are adjusted, and if imageView has become null
                    // the block stops before changing anything.
                    val imageViewHeight = imageView?.measuredHeight ?: return@run2
                    val imageViewWidth = getScreenWidth() - 72.toPx()
                    // "W," makes the width follow the height at imageRatio to 1: a ratio of 1.5
                    // with a height of 400 px asks for a width of 600 px.
                    this.dimensionRatio = "W,$imageRatio:1" // 按图片比例约束宽高
                    imageView?.layoutParams = this

                    // The image counts as long when its ratio is larger than the view's own. With
                    // a width of 864 px and a measured height of 864 px the view ratio is 1.0, so
                    // an image ratio of 1.5 takes the first branch and 0.75 takes the second.
                    val isImageLong = (imageRatio > (imageViewWidth.toDouble() / imageViewHeight.toDouble()))
                    if (isImageLong) { // image is long
                        // A long image puts bottomView, full width and 115.toPx() tall, directly
                        // under the image, and the flag makes onCardEvent rebuild that same
                        // placement.
                        bottomBelowImage = false
                        bottomView?.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            115.toPx()).apply {
                            topToBottom = R.id.a0v
                        }
                    } else {
                        // Otherwise the existing params are kept and only the bottom margin
                        // changes; bottomBelowImage keeps its value.
                        bottomView?.layoutParams = (bottomView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply { this.bottomMargin = 20.toPx() }
                    }
                }
            }
        })
    }


    // 点击图片或播放按钮时，将bottomView移入沉浸式视图
    override fun bindListeners() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(),
                this,
                quickRedirect,
                false,
                24285).isSupported) {
            return
        }
        // The base listeners are bound first; the image and the play button then both run the same
        // detach, passing this card as the CardEventListener.
        super.bindListeners()
        imageView?.setOnClickListener {
            detachBottomView(bottomView, this@ImageOralExerciseCard)
        }

        playButton?.setOnClickListener {
            detachBottomView(bottomView, this@ImageOralExerciseCard)
        }
    }

    override fun onAnswerRecorded(url: String?, mime: String?, audioDuration: String?, errCode: Int) {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(url, mime, audioDuration, Integer.valueOf(errCode)),
                this,
                quickRedirect,
                false,
                24286).isSupported) {
            return
        }
        // Only a visible immersive view gets its onCardEvent call. After that the base handler
        // runs and onImageOralEnd is sent whatever errCode is.
        if (immersiveView?.visibility == View.VISIBLE) { // 录音状态回调
            immersiveView?.onCardEvent()
        }

        super.onAnswerRecorded(url, mime, audioDuration, errCode)
        cardEventListener?.onImageOralEnd(immersiveView)
    }

    /**
     * 将BottomView放回卡片布局
     */
    override fun onCardEvent() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(),
                this,
                quickRedirect,
                false,
                24281).isSupported) {
            return
        }

        // indexOfChild returns -1 when bottomView is not a direct child, so an event while it is
        // still in the card changes nothing and it is never added twice.
        if (bottomView != null && indexOfChild(bottomView) == -1) {
            bottomView?.setBottomTextColor(getColor(R.color.p))
            // Fresh params drop any earlier constraints, so the anchor is rebuilt from
            // bottomBelowImage: true pins it 20.toPx() above the card's bottom, and false places
            // it under the image.
            bottomView?.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                115.toPx()).apply {
                if (bottomBelowImage) {
                    bottomToBottom = id
                    bottomMargin = 20.toPx()
                } else {
                    topToBottom = R.id.a0v
                }
            }
            addView(bottomView)
        }
    }

    // 将bottomView分离到沉浸式视图
    fun detachBottomView(bottomView: OralExerciseBottomView?, cardEventListenerArg: CardEventListener?) {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(bottomView, cardEventListenerArg),
                this,
                quickRedirect,
                false,
                24282).isSupported) {
            return
        }
        // Removing it from the card first leaves the view with no parent here when the immersive
        // view takes it.
        removeView(bottomView) // Removed from old parent
        // The text color switches to R.color.h while the view is in the immersive view, and
        // onCardEvent sets it back to R.color.p.
        bottomView?.setBottomTextColor(getColor(R.color.h))
        immersiveView?.attachBottomView(bottomView, cardEventListenerArg)
    }

    /**
     * The base initView inflates this layout into the card.
     */
    override val containerViewId: Int
        get() = R.layout.ni

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
