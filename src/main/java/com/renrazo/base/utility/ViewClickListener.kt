package com.renrazo.base.utility

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through per 500 ms (a double tap acts once). Subclasses
 * override doClick or onViewClick.
 */
abstract class ViewClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 500L) return
        lastClickTime = now
        doClick(v)
    }

    open fun doClick(v: View?) {
        onViewClick(v)
    }

    open fun onViewClick(view: View?) {}
}
