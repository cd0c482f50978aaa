/*
 * Runs a callback once a view has a usable size: at once when the size is known, otherwise after
 * attach or layout. The block gets false on the synchronous path and true when a listener calls
 * it. Each listener removes itself on its first call. The block is skipped if the view still has
 * zero size after its first global layout.
 */
package com.renrazo.imageloader

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

/**
 * 等view测量完成后取宽高，同步或异步都通过callback回调view参数。
 * widthPx, heightPx: 默认0表示自动测量并通知回调，都大于0时直接回调。
 * waitViewLayout: 为false时直接回调；否则如果获取不到可能在onLayout之后再次通知（不保证）。
 */
fun <T : View> T.whenWidthReady(block: (view: T,
        waitViewLayout: Boolean) -> Unit, widthPx: Int = 0,
        heightPx: Int = 0, waitViewLayout: Boolean): T {
    if (waitViewLayout == false) {
        block(this, false)
        return this
    }

    // Positive layoutParams count as known before measurement, so params of 100×50 call block at
    // once.
    if ((widthPx > 0 && heightPx > 0) || (layoutParams?.width ?: -1 > 0 && layoutParams?.height
                    ?: -1 > 0) || (width > 0 && height > 0)) {
        block(this, false)
        return this
    }

    fun awaitLayout() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (width > 0 && height > 0) {
                    block(this@whenWidthReady, true)
                }
            }
        })
    }

    // isAttachedToWindow needs KITKAT, so older versions wait for layout directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow) {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                removeOnAttachStateChangeListener(this)
                if ((width > 0 && height > 0)) {
                    block(this@whenWidthReady, true)
                } else {
                    awaitLayout()
                }
            }

            override fun onViewDetachedFromWindow(v: View?) {
            }
        })
    } else {
        awaitLayout()
    }
    return this
}
