/*
 * Shows a full-screen, pinch-zoomable image over a background colour, with an optional bottom
 * panel placed in an inner container. A caller loads the picture with showImage and may pass a
 * bottom view and a CardEventListener through attachBottomView. Tapping the image or the close
 * icon runs onCardEvent, which clears the container, forwards the event to the stored listener and
 * hides the view. The stored listener is the only link back to the caller, so it must be set
 * before the first tap for the event to reach it.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.uikit.widget.PinchImageView

/**
 * Implements CardEventListener itself, so its own click handlers and outside callers share one
 * dismissal path in onCardEvent.
 */
class ImmersiveImageOralView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : androidx.constraintlayout.widget.ConstraintLayout(ctx, attrs, defStyle), CardEventListener {
    private var rootView: View? = null
    @JvmField
    var pinchImage: PinchImageView? = null
    private var container: ShapeConstraintLayout? = null
    private var closeImage: ImageView? = null
    var immersiveCountDownText: ShapeButton? = null
        private set
    private var listener: CardEventListener? = null

    init {
        rootView = FrameLayout.inflate(context, R.layout.nj, this)
        pinchImage = rootView?.findViewById(R.id.aau)
        container = rootView?.findViewById(R.id.j6)
        closeImage = rootView?.findViewById(R.id.a1c)
        immersiveCountDownText = rootView?.findViewById(R.id.t1)
        setBackgroundColor(getColor(R.color.hn))

    }

    /**
     * Stores the listener even when bottomView is null, so a later onCardEvent still reaches it.
     * The panel is added only when it is not already a child. If container is null, indexOfChild
     * yields null rather than -1, so nothing is added and visibility stays unchanged.
     */
    private fun addBottomView(bottomView: OralExerciseBottomView?, listener: CardEventListener?) {
        if (PatchProxy.proxy(arrayOf(bottomView, listener), this, changeQuickRedirect, false, 24299).isSupported) {
            return
        }
        this.listener = listener
        if (bottomView != null) {
            if (container?.indexOfChild(bottomView) == -1) {
                // Full width, a fixed height of 115 dp in pixels, and the top tied to the
                // container's own id with an 8 dp gap.
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 115.toPx())

                layoutParams.topToTop = R.id.j6
                layoutParams.topMargin = 8.toPx()
                container?.addView(bottomView, layoutParams)
                // Set only on the path that adds the panel, undoing the INVISIBLE left by
                // onCardEvent.
                visibility = View.VISIBLE
            }

        }
    }

    fun showImage(entity: CardToImmersiveEntity) {
        if (PatchProxy.proxy(arrayOf(entity), this, changeQuickRedirect, false, 24300).isSupported) {
            return
        }
        // The bitmap loads through a callback, so until it runs the image view keeps whatever it
        // showed before.
        ImageLoaderUtils.loadBitmap(OLImageRequestBuilder(null).imageUrl(ImageLoaderUtils.formatUrl(entity.url, 0, 0))
                .imageLoaderListener(object : ImageResultCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 24292).isSupported) {
                            return
                        }
                        pinchImage?.setImageBitmap(bitmap)
                    }

                    override fun onLoadFailed(error: Throwable?) {
                        if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, 24293).isSupported) {
                            return
                        }
                        // On failure a fixed placeholder drawable replaces the image, so an
                        // earlier picture does not stay on screen.
                        pinchImage?.setImageDrawable(getDrawable(R.drawable.ace))
                    }
                }).build())
        // Each call replaces the earlier click listeners, so repeated showImage calls do not stack
        // handlers.
        pinchImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 24294).isSupported) {
                    return
                }
                onCardEvent()
            }
        })
        closeImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 24295).isSupported) {
                    return
                }
                onCardEvent()
            }
        })
    }

    fun attachBottomView(exerciseBottomView: OralExerciseBottomView?, listener: CardEventListener?) {
        if (PatchProxy.proxy(arrayOf(exerciseBottomView, listener), this, changeQuickRedirect, false, 24296).isSupported) {
            return
        }
        addBottomView(exerciseBottomView, listener)
    }

    /**
     * Removes every child of the container, not only the bottom panel. It then notifies the caller
     * and goes INVISIBLE, which keeps the view's space in the layout. A later attachBottomView
     * finds the panel gone and adds it again.
     */
    override fun onCardEvent() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24297).isSupported) {
            return
        }
        container?.removeAllViews()
        listener?.onCardEvent()
        visibility = View.INVISIBLE
    }

    companion object {
        // Hot-patch redirect slot
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
