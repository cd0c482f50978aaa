package com.renrazo.doraemon.utility

import android.view.View
import android.view.ViewTreeObserver

/** Runs view work once the view has its size. */
object ViewUtils {
    /** Runs [block] on [view] now if it is measured, else right after its next layout. */
    @JvmStatic
    fun <T : View> afterMeasured(view: T, block: T.() -> Unit) {
        if (view.width > 0 && view.height > 0) {
            view.block()
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.width > 0 && view.height > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    view.block()
                }
            }
        })
    }
}

/** Runs [block] on this view once it has its size (see [ViewUtils.afterMeasured]). */
fun <T : View> T.withView(block: T.() -> Unit) {
    ViewUtils.afterMeasured(this, block)
}
