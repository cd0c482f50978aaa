/*
 * A routable activity that only customises window insets: when the status bar is transparent,
 * bindViews installs a listener that zeroes the top system inset and makes the decor view fit
 * system windows, and needSetStatusBar answers false to the base class.
 */
package com.renrazo.dravovik.desk.note.detail

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bytedance.router.annotation.RouteUri
import com.renrazo.base.arch.CommonActivity
import com.renrazo.base.statusbar.StatusBarUtils

@RouteUri
class NoteDetailActivity : CommonActivity() {

    @SuppressLint("RestrictedApi")
    override fun bindViews() {
        super.bindViews()
        val window = window
        val decorView = window.decorView
        if (StatusBarUtils.isStatusBarTransparent()) {
            // Together these pad the decor view for the left, right and bottom insets but not the
            // top, because the listener strips the top inset first.
            ViewCompat.setOnApplyWindowInsetsListener(decorView, WindowInsetsListener)
            decorView.fitsSystemWindows = true
        }
    }

    override fun needSetStatusBar(): Boolean {
        return false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    // Drops the top system inset so the content is laid out under the status bar.
    private object WindowInsetsListener : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
            var compat = insets
            // Example: left 0, top 63, right 0, bottom 126 become 0, 0, 0, 126; a zero top passes
            // the insets on unchanged.
            if (insets.systemWindowInsetTop != 0) {
                compat = insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft,
                        0,
                        insets.systemWindowInsetRight,
                        insets.systemWindowInsetBottom)
            }
            return ViewCompat.onApplyWindowInsets(v!!, compat)
        }
    }
}
