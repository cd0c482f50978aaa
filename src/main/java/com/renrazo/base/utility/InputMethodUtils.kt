/*
 * Shows and hides the soft keyboard through the system input method manager. A null context, or a
 * window with no view, makes each call do nothing.
 */
package com.renrazo.base.utility

import android.app.Activity
import android.content.Context
import android.view.Window
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object InputMethodUtils {

    /**
     * Returns null when the context is null or the service is not an InputMethodManager, so the
     * callers' safe calls skip the work.
     */
    private fun manager(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    @JvmStatic
    fun showSoftInput(context: Context?) {
        manager(context)?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    @JvmStatic
    fun hideSoftInput(context: Context?) {
        // Only an Activity context supplies a window; any other context passes null, and the
        // keyboard stays as it is.
        hideSoftInput(context, (context as? Activity)?.window)
    }

    @JvmStatic
    fun hideSoftInput(context: Context?, window: Window?) {
        // Any view of the window carries the window's token; the focused view is preferred, and
        // the decor view is used when nothing has focus.
        val view = window?.currentFocus ?: window?.decorView ?: return
        manager(context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
