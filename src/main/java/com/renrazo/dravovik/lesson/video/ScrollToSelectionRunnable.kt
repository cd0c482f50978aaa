/*
 * Scrolls the list so its selected item, shifted by the header count, sits topHeightOffset from
 * the top.
 */
package com.renrazo.dravovik.lesson.video

class ScrollToSelectionRunnable internal constructor(internal var mView: LessonVideoListView) : Runnable {

    override fun run() {
        mView.setSelectionFromTop(mView.selectedPosition + mView.headerViewsCount, mView.topHeightOffset)
    }
}
