/*
 * Posted by RecyclerScrollListener once the last row is visible and no footer view exists, it sets
 * the fragment's footer offset and may restart playback at that row.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import com.bytedance.common.utility.Logger
import com.renrazo.base.kt.ScreenUtils
import com.renrazo.base.kt.ThrowableUtils

internal class FooterGapRunnable (
        private val position: Int,
        private val listener: RecyclerScrollListener
) : Runnable {
    override fun run() {
        val fragment = listener.fragment
        Logger.i(fragment.logTag, "addFooterGapView:${fragment.highlightedPosition} $position")
        val screenHeight = ScreenUtils.getScreenHeight()
        val toolbarHeight = fragment.toolbar?.height ?: 0
        val footerHeight = ThrowableUtils.dpToPx(248)
        val topPadding = fragment.topPadding
        // Gap below the last item so that it can still be scrolled up to the play line
        val offset = screenHeight - toolbarHeight - footerHeight - topPadding
        fragment.updateFooterOffset(offset)
        // Playback restarts only if the row this runnable was posted for is still the highlighted
        // one.
        if (fragment.highlightedPosition == position) {
            fragment.playLessonFromPosition(position, false)
        }
    }
}
