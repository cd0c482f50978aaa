/*
 * Keeps the manuscript fragment's playback UI in step with list scrolling. A drag or fling drops
 * the pending footer message and any auto-hide, while a return to idle queues the footer for 2.5 s
 * later and posts a rollback task. Each scroll moves the play line, posts a FooterGapRunnable
 * while the last row is visible and no footer view exists, and reports when the review footer
 * reaches the play line. Both callbacks end by forwarding to the fragment's own hooks.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger

internal class RecyclerScrollListener(
        val fragment: BaseLessonManuscriptFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Logger.i(fragment.logTag, "onScrollStateChanged:$newState")

        // Drag and settle both count as active scrolling, so the footer message queued at the last
        // idle state is removed here.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Logger.i(fragment.logTag, "onScrollStateChanged:" + "remove MSG_HIDDEN_PLAY_LINE Messages")
            fragment.handler?.removeMessages(fragment.MSG_FOOTER_SHOW)
            fragment.cancelAutoHide()
            if (fragment.recyclerView?.mIsTouchDown == true) {
                //手指按住 停止自动右上角跳转到当前播放item
                fragment.isAutoScrollEnabled = false
            }
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Logger.i(fragment.logTag, "onScrollStateChanged:" + "send MSG_HIDDEN_PLAY_LINE Messages")
            fragment.handler?.sendMessageDelayed(fragment.mainHandler.obtainMessage(fragment.MSG_FOOTER_SHOW), 2500)
            fragment.postRollbackTask()
        }
        fragment.onRecyclerScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Horizontal-only movement leaves auto scroll and the play line alone.
        if (dy != 0) {
            fragment.cancelAutoScroll()
            fragment.updatePlayLine()
        }

        val layoutManager = fragment.layoutManager
        if (layoutManager != null && fragment.footerView == null) {
            // Example: with 20 items and a last visible index of 19, 19 + 1 == 20, so the gap
            // runnable is posted to run later on the list's thread.
            if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.itemCount) {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                fragment.getChildViewAt(lastVisibleItemPosition)
                fragment.recyclerView?.post(FooterGapRunnable(lastVisibleItemPosition, this))
            }
        }

        // A screen y of 0, which is also what a null view leaves in the array, skips the check
        // below.
        val playLineLocation = IntArray(2)
        fragment.playLineView?.getLocationOnScreen(playLineLocation)
        val footerLocation = IntArray(2)
        fragment.reviewFooter?.getLocationOnScreen(footerLocation)

        // The review footer has reached the play line
        if (playLineLocation[1] != 0 && footerLocation[1] != 0 && footerLocation[1] <= playLineLocation[1]) {
            fragment.onReviewFooterReached()
        }

        fragment.onRecyclerScrolled(recyclerView, dx, dy)
    }
}
