/*
 * An encouragement banner: the text goes on a button, and a count badge made of a TextView and an
 * ImageView appears only when the count is above one. Each showEncourage call loads and plays a
 * Lottie animation from assets. playLottie also registers a listener whose start callback runs
 * playBounce on the badge text and image. Each bounce fades the view in while scaling it up to
 * 110%, then scales it back to normal size.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.ss.android.common.animation.CubicBezierInterpolator

class EncourageItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var button: ShapeButton? = null
    private var lottieView: KYLottieAnimationView? = null
    /**
     * These two are public so callers can reach the badge views directly.
     */
    var textView: TextView? = null
    var imageView: ImageView? = null

    init {
        // R.layout.pe is another area's layout (same short name): this row's layout is masterclass_encourage.
        val onInflate = inflate(getContext(), R.layout.masterclass_encourage, this)
        button = onInflate.findViewById(R.id.zk)
        lottieView = onInflate.findViewById(R.id.zi);
        textView = onInflate.findViewById(R.id.zj);
        imageView = onInflate.findViewById(R.id.b09);
    }

    fun showEncourage(encourageText: String, count: Int) {
        if (PatchProxy.proxy(arrayOf(encourageText, Integer.valueOf(count)), this, quickRedirect, false, 51113).isSupported) {
            return
        }

        button?.text = encourageText
        // A count of 1 hides the badge, and a count of 3 shows it with the text 3.
        textView?.text = count.toString()
        textView?.visible(count > 1)
        imageView?.visible(count > 1)

        // The animation file name and image folder name are asset paths.
        playLottie("feedback.json", "images")
    }

    private fun playLottie(animationFile: String, imagesFolder: String) {
        if (PatchProxy.proxy(arrayOf(animationFile, imagesFolder), this, quickRedirect, false, 51111).isSupported) {
            return
        }
        // The image folder is set before the animation is loaded so that the image layers resolve
        // from the right assets folder.
        lottieView?.imageAssetsFolder = imagesFolder
        lottieView?.setAnimation(animationFile)
        lottieView?.playAnimation()
        lottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            // This field belongs to the anonymous listener and shadows the companion's field
            // inside onAnimationStart.
            var quickRedirect: ChangeQuickRedirect? = null

            override fun onAnimationStart(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, quickRedirect, false, 51106).isSupported) {
                    return
                }

                super.onAnimationStart(animation)
                // Both views bounce even when hidden, because visibility is not checked here.
                playBounce(textView)
                playBounce(imageView)
            }
        })
    }

    private fun playBounce(view: View?) {
        if (PatchProxy.proxy(arrayOf(view), this, quickRedirect, false, 51112).isSupported || view == null) {
            return
        }
        // Over 120 ms, the view scales linearly from 1 to 1.1 on both axes.
        val zoomIn = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1F, 1.1F), PropertyValuesHolder.ofFloat("scaleY", 1F, 1.1F));
        zoomIn.setDuration(120);
        zoomIn.setInterpolator(LinearInterpolator())

        val zoomOut = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1.1F, 1F), PropertyValuesHolder.ofFloat("scaleY", 1.1F, 1F));
        zoomOut.setDuration(120);
        // The scale returns to 1 along an ease-in-out Bézier curve.
        zoomOut.setInterpolator(CubicBezierInterpolator(0.48, 0.04, 0.52, 0.96))

        // The view fades from transparent to opaque within the first 60 ms, in parallel with the
        // zoom-in.
        val appear = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0F, 1F));
        appear.setDuration(60);
        appear.setInterpolator(DecelerateInterpolator())

        AnimatorSet().apply {
            // before() binds zoomOut to zoomIn. So zoomOut starts at 120 ms once zoomIn ends,
            // and the whole set ends at 240 ms.
            play(zoomIn).with(appear).before(zoomOut)
            start()
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
