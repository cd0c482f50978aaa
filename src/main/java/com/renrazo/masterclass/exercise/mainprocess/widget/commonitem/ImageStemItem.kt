/*
 * Shows one image at a fixed height of 164dp, with its width clamped between 164dp and the screen
 * width less 68dp. loadImage asks ImageLoaderUtils for a bitmap within those bounds. On success
 * the callback works out the display width, sets the bitmap with 12dp rounded corners, and
 * animateImageWidth grows the ImageView from the minimum width to that value over 180 ms. A failed
 * load only logs, so the view stays as it was.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.renrazo.doraemon.utility.clipRoundCorner
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.BitmapLoadCallback
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.ss.android.agilelogger.ALog
import com.ss.android.common.animation.CubicBezierInterpolator

class ImageStemItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both bounds are fixed at construction. The minimum equals the 164dp display height, so the
     * narrowest result is square.
     */
    private val maxWidth: Int = getScreenWidth() - 68.toPx()
    private val minWidth: Int = 164.toPx()
    private var imageWidth: Float = 0f

    private var imageView: ImageView? = null

    init {
        // R.layout.nq is another area's layout (same short name): this row's layout is masterclass_image_stem.
        val view = LinearLayout.inflate(context, R.layout.masterclass_image_stem, this)
        imageView = view.findViewById(R.id.a82)
    }

    fun loadImage(url: String?) {
        if (url == null) return
        val urlInfo = ImageLoaderUtils.formatUrl(url, maxWidth, minWidth)
        // 获取图片尺寸
        ImageLoaderUtils.loadBitmap(urlInfo, object : BitmapLoadCallback {
            override fun onLoadFailed(e: Throwable?) {
                ALog.d("ImageStemItem", "fail loadBitmap")
            }

            override fun onLoadSucceeded(bitmap: Bitmap?) {
                val imageWidth = bitmap?.width ?: 0
                val imageHeight = bitmap?.height ?: 0

                // This is the factor that brings the bitmap height to 164dp, and dividing the
                // width by it keeps the aspect ratio. Example where 164dp is 492px on a
                // 1080px-wide screen: a 1000x500 bitmap gives a ratio of about 1.016 and a width
                // of about 984, which clamps to the 876px maximum.
                val ratio = imageHeight / 164.toPxF()
                val realImageWidth = imageWidth / ratio
                this@ImageStemItem.imageWidth = when {
                    realImageWidth > maxWidth -> maxWidth.toFloat()
                    realImageWidth < minWidth -> minWidth.toFloat()
                    else -> realImageWidth
                }

                imageView?.setImageBitmap(bitmap)
                imageView?.clipRoundCorner(12.toPxF())

                animateImageWidth(this@ImageStemItem.imageWidth)
            }
        })
    }

    private fun animateImageWidth(targetWidth: Float) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 180
        animator.interpolator = CubicBezierInterpolator(0.47, 0.0, 0.745, 0.715)
        animator.addUpdateListener {
            (it.animatedValue as? Float)?.let {
                // Blends linearly from minWidth at 0 to targetWidth at 1, e.g. 684 halfway between
                // 492 and 876. Reassigning layoutParams on each frame makes the view lay out again
                // at the new size.
                val interpolation = (targetWidth - minWidth) * it + minWidth
                imageView?.let {
                    val layoutParams = it.layoutParams
                    layoutParams?.width = interpolation.toInt()
                    layoutParams?.height = 164.toPx()
                    it.layoutParams = layoutParams
                }
            }
        }
        animator.start()
    }

    companion object
}
