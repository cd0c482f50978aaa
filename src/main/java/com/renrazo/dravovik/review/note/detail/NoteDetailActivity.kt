/*
 * Shows the note detail screen and, where a translucent status bar is supported, lets its content
 * draw under the status bar: the decor view fits system windows while a listener zeroes only the
 * top inset. Its onCreate, onStart and onResume wrap the base call in ActivityAgent.onTrace begin
 * and end marks. onStop hands off to NoteDetailStopHelper, and onStopBase is the only path here to
 * the base onStop. Methods holding a PatchProxy check return at once with the patch's result when
 * the proxy reports a replacement.
 */
package com.renrazo.dravovik.review.note.detail

import android.os.Bundle
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.CommonActivity
import com.renrazo.uikit.statusbar.StatusBarHelper

class NoteDetailActivity : CommonActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Clears the top system window inset when it is set, keeping left, right and bottom.
    private object InsetsListener : OnApplyWindowInsetsListener {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Example: insets of left 0, top 63, right 0, bottom 126 become 0, 0, 0, 126 before the
         * default ViewCompat handling runs on the view. A top of 0 passes the insets through
         * unchanged.
         */
        override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat? {
            val result = PatchProxy.proxy(arrayOf(view, insets), this, changeQuickRedirect, false, 61654)
            return if (result.isSupported) {
                result.result as WindowInsetsCompat?
            } else ViewCompat.onApplyWindowInsets(
                view!!, if (insets.systemWindowInsetTop != 0)
                    insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                else insets
            )

        }
    }

    /**
     * The listener and fitsSystemWindows are set together after super.bindViews, and only when the
     * helper reports translucent status bar support; otherwise the decor view keeps its default
     * inset handling.
     */
    override fun bindViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 61656).isSupported) {
            return
        }
        super.bindViews()
        window.decorView.apply {
            if (StatusBarHelper.isTranslucentStatusBarSupported()) {
                ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener)
                fitsSystemWindows = true
            }
        }
    }

    fun onStopBase() {
        super.onStop()
    }

    override fun needSetStatusBar(): Boolean {
        return false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.dravovik.review.note.detail.NoteDetailActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.renrazo.dravovik.review.note.detail.NoteDetailActivity", "onCreate", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.dravovik.review.note.detail.NoteDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.dravovik.review.note.detail.NoteDetailActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.dravovik.review.note.detail.NoteDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.dravovik.review.note.detail.NoteDetailActivity", "onStart", false)
    }

    public override fun onStop() {
        NoteDetailStopHelper.onStop(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.renrazo.dravovik.review.note.detail.NoteDetailActivity", "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
