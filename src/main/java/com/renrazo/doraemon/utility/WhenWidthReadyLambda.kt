/*
 * Defers a view callback until a layout pass. Invoking this object registers a global layout
 * listener that removes itself on the first pass. It then calls block with true only if the view
 * has non-zero width and height at that point. If the first pass finds the view zero-sized, block
 * is never called.
 */
package com.renrazo.doraemon.utility

import android.view.View
import android.view.ViewTreeObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class WhenWidthReadyLambda(private val view: View, private val block: (View, Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28283).isSupported) {
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onGlobalLayout() {
                if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28282).isSupported) {
                    return
                }
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (view.width > 0 && view.height > 0) {
                    block(view, true)
                }
            }
        })
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
