/*
 * Kotlin extensions and Java-callable helpers for Android views. They cover keyboard show and
 * hide, visibility, touch hit tests and touch-area expansion, layout-param edits, rounded
 * clipping, a press-scale animation and debounced clicks. Each function first asks PatchProxy
 * whether a patch in changeQuickRedirect handles the call, and if so returns early or returns the
 * patched value. Several helpers register a one-shot listener or post a delayed task, so their
 * effect happens later on the UI thread, not during the call.
 */
@file:JvmName("ViewUtilKt")

package com.renrazo.doraemon.utility

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.article.base.utils.TouchDelegateHelper

/**
 * Patch hook shared by every top-level function in this file. Each anonymous listener below
 * declares its own field instead.
 */
var changeQuickRedirect: ChangeQuickRedirect? = null

fun hideKeyboard(view: View?) {
    if (PatchProxy.proxy(arrayOf(view), null, changeQuickRedirect, true, 28285).isSupported) {
        return
    }
    // Without a window token the view is not attached, so there is no window whose input method
    // could be hidden.
    if (view != null && view.getWindowToken() != null) {
        val inputAM = getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputAM?.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }
}

fun showKeyboard(view: View?) {
    if (PatchProxy.proxy(arrayOf(view), null, changeQuickRedirect, true, 28305).isSupported) {
        return
    }
    // Focus and the keyboard request are deferred by 100 ms on the view's handler. A null view
    // posts nothing.
    view?.postDelayed(object : Runnable {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28280).isSupported) {
                return
            }
            view.requestFocus()
            // The token is checked after requestFocus because the view may have been detached
            // during the delay.
            if (view.getWindowToken() != null) {
                val inputAM = getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputAM?.showSoftInput(view, 0)
            }
        }
    }, 100L)
}

fun View?.visible(visible: Boolean = true) {
    if (PatchProxy.proxy(arrayOf(this, visible), null, changeQuickRedirect, true, 28297).isSupported) {
        return
    }
    // Passing false hides the view with GONE, which gives up its layout space, not INVISIBLE. A
    // null receiver does nothing.
    this?.setVisibility(if (visible) View.VISIBLE else View.GONE)
}

fun View?.setGone() {
    if (PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 28287).isSupported) {
        return
    }
    this?.setVisibility(View.GONE)
}

/**
 * The extension setGone also compiles to a static setGone(View), so this Java-facing overload
 * needs a different JVM name. isVisibleView below does the same.
 */
@JvmName("setGoneView")
fun setGone(view: View?) = view.setGone()

fun View?.setInvisible() {
    if (PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 28303).isSupported) {
        return
    }
    this?.setVisibility(View.INVISIBLE)
}

fun View?.isVisible(): Boolean {
    val patchProxyResult = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 28290)
    return if (patchProxyResult.isSupported) {
        patchProxyResult.result as Boolean
    } else {
        // Only VISIBLE counts. INVISIBLE, GONE and a null view all give false, and the visibility
        // of ancestors is not considered.
        this != null && this.visibility == View.VISIBLE
    }
}

@JvmName("isVisibleView")
fun isVisible(view: View?): Boolean = view.isVisible()

fun View?.isTouchInside(ev: MotionEvent): Boolean? {
    val patchProxyResult = PatchProxy.proxy(arrayOf(this, ev), null, changeQuickRedirect, true, 28299)
    if (patchProxyResult.isSupported) {
        return patchProxyResult.result as Boolean
    } else if (ev.action != MotionEvent.ACTION_DOWN) {
        return null
    }
    val x = ev.x.toInt()
    val y = ev.y.toInt()
    this?.run {
        val left: Int = this.getLeft()
        val right: Int = this.getRight()
        val top: Int = this.getTop()
        val bottom: Int = this.getBottom()
        // The bounds are inclusive on all edges: with left 10 and right 110, an x of 110 counts as
        // inside. A null view gives false.
        return left <= x && right >= x && top <= y && bottom >= y
    }
    return false
}

fun <T : View> T.addOnPreDrawListener(block : (T) -> Unit) {
    if (PatchProxy.proxy(arrayOf(this, block), null, changeQuickRedirect, true, 28296).isSupported) {
        return
    }
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun onPreDraw(): Boolean {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28277)
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as Boolean
            } else {
                // The listener is removed before block runs, so block fires at most once, on the
                // first pre-draw pass. It is skipped if the hosting Activity is finishing or
                // destroyed. Returning true lets that frame draw.
                this@addOnPreDrawListener.viewTreeObserver.removeOnPreDrawListener(this)
                val activity: Activity? = KYViewUtils.getActivity(this@addOnPreDrawListener.context)
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    block(this@addOnPreDrawListener)
                }
                true
            }
        }
    })
}

fun View?.setRoundCorners(radius: Float) {
    if (PatchProxy.proxy(arrayOf(this, radius), null, changeQuickRedirect, true, 28291).isSupported) {
        return
    }
    this?.outlineProvider = object : ViewOutlineProvider() {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun getOutline(view: View?, outline: Outline?) {
            if (PatchProxy.proxy(arrayOf(view, outline), this, changeQuickRedirect, false, 28278).isSupported) {
                return
            }
            if (view != null && outline != null) {
                // The outline is rebuilt from the view's current size each time it is queried, so
                // a resized view keeps a matching rounded rectangle. clipToOutline below makes the
                // content clip to this shape.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }
    this?.clipToOutline = true
}

fun View?.expandTouchArea(dp: Float) {
    if (PatchProxy.proxy(arrayOf(this, dp), null, changeQuickRedirect, true, 28307).isSupported) {
        return
    }
    this?.run {
        // dp goes to TouchDelegateHelper unconverted. delegate below converts its Int with toPxF
        // first.
        TouchDelegateHelper.getInstance(this).delegate(dp)
    }
}

fun View.delegate(dp: Int = 10) {
    if (PatchProxy.proxy(arrayOf(this, dp), null, changeQuickRedirect, true, 28294).isSupported) {
        return
    }
    val dpF = dp.toPxF()
    TouchDelegateHelper.getInstance(this).delegate(dpF)
}

fun View.setLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    if (PatchProxy.proxy(arrayOf(this, block), null, changeQuickRedirect, true, 28288).isSupported) {
        return
    }
    // block runs only when layout params exist. Assigning the same object back then makes the view
    // request a layout, so the change takes effect.
    this.layoutParams?.run {
        block()
    }
    this.layoutParams?.let { this.layoutParams = it }
}

fun View.addClickScale(scale: Float = 0.95f, duration: Long = 60) {
    if (PatchProxy.proxy(arrayOf(this, scale, duration), null, changeQuickRedirect, true, 28306).isSupported) {
        return
    }
    val target = this
    // This replaces any existing touch listener. A down event starts a shrink from 1 to scale, and
    // an up or cancel event grows back. With the defaults, the view shrinks to 0.95 over 60 ms and
    // returns over another 60 ms.
    target.setOnTouchListener(object : View.OnTouchListener {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            val patchProxyResult = PatchProxy.proxy(arrayOf(view, event), this, changeQuickRedirect, false, 28276)
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as Boolean
            } else {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val holderX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, scale)
                        val holderY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, scale)
                        ObjectAnimator.ofPropertyValuesHolder(target, holderX, holderY).apply {
                            this.duration = duration
                            interpolator = LinearInterpolator()
                            start()
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val holderX = PropertyValuesHolder.ofFloat("scaleX", scale, 1.0f)
                        val holderY = PropertyValuesHolder.ofFloat("scaleY", scale, 1.0f)
                        ObjectAnimator.ofPropertyValuesHolder(target, holderX, holderY).apply {
                            this.duration = duration
                            interpolator = LinearInterpolator()
                            start()
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
                // Forwarding to onTouchEvent keeps normal press and click handling. Its return
                // value decides whether later events of the gesture are delivered.
                target.onTouchEvent(event)
            }
        }
    })
}

fun View.setMarginLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    if (PatchProxy.proxy(arrayOf(this, block), null, changeQuickRedirect, true, 28309).isSupported) {
        return
    }
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        block()
    }
    this.layoutParams?.let { this.layoutParams = it }
}

fun View.setMaxWidth(maxWidth: Int) {
    if (PatchProxy.proxy(arrayOf(this, maxWidth), null, changeQuickRedirect, true, 28298).isSupported) {
        return
    }
    // Measures with UNSPECIFIED on both axes to get the natural width. For example, a measured
    // width of 300 against a maxWidth of 200 sets the layout width to 200, while a measured width
    // of 150 leaves the params alone.
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, widthSpec)
    if (measuredWidth > maxWidth) {
        this.layoutParams?.width = maxWidth
        this.layoutParams?.let { this.layoutParams = it }
    }
}

fun View.setOnDebouncingClickListener(block: (View) -> Unit) {
    if (PatchProxy.proxy(arrayOf(this, block), null, changeQuickRedirect, true, 28295).isSupported) {
        return
    }
    setOnClickListener(object : SafeClickListener() {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun onSafeClick(v: View) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 28279).isSupported) {
                return
            }
            // The block runs only when SafeClickListener calls onSafeClick.
            block(v)
        }
    })
}
