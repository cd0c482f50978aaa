/*
 * Scrolls the list so the selected row, counted past the header views, sits topHeightOffset below
 * the top.
 */
package com.renrazo.dravovik.courses.video

import com.renrazo.dravovik.lesson.video.LessonVideoListView

class ScrollToPositionTask(private val listView: LessonVideoListView) : Runnable {

    override fun run() {
        listView.setSelectionFromTop(listView.selectedPosition + listView.headerViewsCount, listView.topHeightOffset)
    }
}
