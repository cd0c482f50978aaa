package com.renrazo.base.pagelist

import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import com.ss.android.agilelogger.ALog

/**
 * Logs how long a page takes from the creation of its root view to its first drawing.
 */
object PageLoadTracker {

    @JvmStatic
    fun wrapRootView(page: String, root: View?): View? {
        if (root == null) return null
        val start = SystemClock.elapsedRealtime()
        root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                root.viewTreeObserver.removeOnPreDrawListener(this)
                ALog.i("PageLoadTracker", "$page drawn after ${SystemClock.elapsedRealtime() - start} ms")
                return true
            }
        })
        return root
    }
}
