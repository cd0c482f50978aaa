/*
 * A FrameLayout that keeps a plain background view at index 0 and animates it whenever a
 * size-reporting child changes size. init creates the listener and the background view, and
 * onFinishInflate calls attachSizeListener to hook the listener to the first SizeChangeView child.
 * On each size change the running animator is cancelled and SizeChangeAnimator builds and starts a
 * new one for the background. If children are added in code rather than inflated,
 * attachSizeListener must be called after they are added.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class SizeChangeAnimatorFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A static accessor that the size listener uses to reach the background view of its
         * layout.
         */
        @JvmStatic
        fun backgroundViewOf(layout: SizeChangeAnimatorFrameLayout): View {
            val result = PatchProxy.proxy(arrayOf(layout), null, changeQuickRedirect, true, 51079)
            if (result.isSupported) {
                return result.result as View
            }

            return layout.backgroundView
        }
    }

    lateinit var backgroundView: View
    /**
     * Holds the most recent animator so the next size change can cancel it.
     */
    var animator: ValueAnimator? = null

    private lateinit var sizeChangedListener: SizeChangedListener

    init {
        // The listener is built before the background view exists, but it only fires after
        // attachSizeListener runs, and by then init has created the view.
        sizeChangedListener = object : SizeChangedListener {
            override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

                if (PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, changeQuickRedirect, false, 51073).isSupported) {
                    return
                }
                // Cancelling first keeps at most one animation running on the background. A resize
                // during an animation restarts it from the new sizes.
                this@SizeChangeAnimatorFrameLayout.animator?.cancel()
                this@SizeChangeAnimatorFrameLayout.animator = SizeChangeAnimator.createAnimator(backgroundViewOf(this@SizeChangeAnimatorFrameLayout), w, h, oldw, oldh)
                animator?.start()
            }
        }
        createBackgroundView()
    }

    private fun createBackgroundView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 51075).isSupported) {
            return
        }
        backgroundView = View(context)
        // Index 0 is used because init runs before any inflated children are added, so the
        // background ends up behind all of them.
        addView(backgroundView, 0)
    }

    fun setBackgroundViewResource(id: Int) {
        if (PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 51077).isSupported) {
            return
        }
        backgroundView.setBackgroundResource(id)

    }

    public override fun onFinishInflate() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 51078).isSupported) {
            return
        }
        super.onFinishInflate()
        // Inflated children exist only at this point, so the listener cannot be attached earlier.
        attachSizeListener()
    }

    fun attachSizeListener() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 51080).isSupported) {
            return
        }

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child is SizeChangeView) {
                child.setOnSizeChangedListener(sizeChangedListener)
                // Only the first SizeChangeView child gets the listener; any later ones stay
                // unhooked.
                break
            }
        }
    }

    /**
     * A missing id caches null, so it is looked up again on every call.
     */
    open fun findCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 51076)
        if (result.isSupported) {
            return result.result as View?
        }

        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
