package com.renrazo.doraemon.utility

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Tells a window's listener the soft keyboard's height whenever it changes (0 when it is hidden),
 * from how much of the window the keyboard covers.
 */
class KeyboardListener private constructor() {

    private val listeners = WeakHashMap<Window, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>>()

    fun bindWindow(window: Window?, onHeightChanged: (Int) -> Unit) {
        window ?: return
        unbindWindow(window)
        val decor = window.decorView
        var lastHeight = -1
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decor.getWindowVisibleDisplayFrame(rect)
            val covered = decor.rootView.height - rect.bottom
            val height = if (covered > decor.rootView.height / 5) covered else 0
            if (height != lastHeight) {
                lastHeight = height
                onHeightChanged(height)
            }
        }
        decor.viewTreeObserver.addOnGlobalLayoutListener(listener)
        listeners[window] = WeakReference(listener)
    }

    fun unbindWindow(window: Window?) {
        window ?: return
        listeners.remove(window)?.get()?.let { window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    companion object {
        @JvmField
        val helper = KeyboardListener()

        /** Follows the window's keyboard height with the given block. */
        @JvmStatic
        fun observe(window: Window?, onHeightChanged: (Int) -> Unit) = helper.bindWindow(window, onHeightChanged)
    }
}
