/*
 * Shows a static image in place of a Lottie animation, and swaps to the animation only after its
 * composition loads. The constructor reads the file name, the image and optional sizes from XML
 * attributes, then initViews inflates the child layout and applies them. Callers switch between
 * the two with playWhenLoaded and showStaticImage. Both methods clear any pending load listener,
 * so the latest call decides what shows.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.renrazo.base.widget.lottie.startLottieAnimation
import com.renrazo.base.widget.lottie.stopLottieAnimation
import com.renrazo.dravovik.R

class CoveredLottieView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context!!, attrs, defStyleAttr) {
    var lottieView: LottieAnimationView? = null
    var staticView: ImageView? = null

    var lottieFileName: String = "vocabulary_trumpet.json"
    var staticDrawable: Drawable? = null
    var lottiWidth: Int = 0
    var lottiHeight: Int = 0
    var imageWidth: Int = 0
    var imageHeight: Int = 0

    init {
        if (context != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    R.attr.ht, R.attr.jc, R.attr.jd, R.attr.nm, R.attr.nn, R.attr.v8
                )
            )
            // Indices follow the array above: 0 is the file name, 1 and 2 are the image height and
            // width, 3 and 4 are the animation height and width, and 5 is the drawable.
            // getNonResourceString returns null when the attribute is missing or is a resource
            // reference, so the default name is kept.
            lottieFileName = array.getNonResourceString(0) ?: lottieFileName
            staticDrawable = array.getDrawable(5)
            lottiWidth = array.getDimensionPixelSize(4, 0)
            lottiHeight = array.getDimensionPixelSize(3, 0)
            imageWidth = array.getDimensionPixelSize(2, 0)
            imageHeight = array.getDimensionPixelSize(1, 0)
            array.recycle()
        }

        // This runs last because inflation and sizing use the fields read above.
        initViews()
    }


    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.cs, this, true)
        lottieView = findViewById(R.id.a2b)
        staticView = findViewById(R.id.ahb)

        // Loading starts here, but the view stays hidden until the listener in playWhenLoaded
        // shows it.
        lottieView?.setAnimation(lottieFileName)

        lottieView?.visibility = View.GONE
        lottieView?.run {
            // A size of 0 keeps the inflated layout's dimension. For example, width 48 with height
            // 0 changes only the width.
            if (lottiWidth > 0 || lottiHeight > 0) {
                val layoutParams = layoutParams
                if (lottiWidth > 0) {
                    layoutParams.width = lottiWidth
                }
                if (lottiHeight > 0) {
                    layoutParams.height = lottiHeight
                }
                setLayoutParams(layoutParams)
            }
        }

        staticView?.run {
            if (imageWidth > 0 || imageHeight > 0) {
                val layoutParams = layoutParams
                if (imageWidth > 0) {
                    layoutParams.width = imageWidth
                }
                if (imageHeight > 0) {
                    layoutParams.height = imageHeight
                }
                setLayoutParams(layoutParams)
            }
        }

        staticView?.setImageDrawable(staticDrawable)
    }

    fun showStaticImage() {
        lottieView?.run {
            // Dropping the listener stops a load that finishes later from showing the animation
            // again over the static image.
            removeAllLottieOnCompositionLoadedListener()
            stopLottieAnimation(this)
            setVisibility(View.GONE)
        }
        staticView?.visibility = View.VISIBLE
    }

    fun playWhenLoaded() {
        lottieView?.run {
            // Clearing listeners from earlier calls keeps repeated calls from starting the
            // animation more than once.
            removeAllLottieOnCompositionLoadedListener()
            // Swap the static image for the animation only once the composition has loaded
            addLottieOnCompositionLoadedListener(object : LottieOnCompositionLoadedListener {
                override fun onCompositionLoaded(composition: LottieComposition?) {
                    // The listener removes itself so it fires only once.
                    lottieView?.removeAllLottieOnCompositionLoadedListener()

                    lottieView?.visibility = View.VISIBLE
                    lottieView?.startLottieAnimation(lottieView)

                    staticView?.visibility = View.GONE
                }
            })
        }


    }

    /**
     * Lottie progress is a fraction of the animation, from 0 to 1.
     */
    fun setProgress(progress: Float) {
        lottieView?.progress = progress
    }

}
