package com.renrazo.dravovik.courses.video.focus

import com.renrazo.dravovik.entities.LessonFocusEntity

/**
 * The focus page as its presenter (VideoFocusPresenter) sees it: a loaded focus list is handed to
 * the page, which shows the entry at its position.
 */
interface FocusPageContract : VideoFocusView {

    fun setLessonFocusList(focusList: MutableList<LessonFocusEntity>?)

    override fun showFocusList(focusList: List<LessonFocusEntity>) {
        setLessonFocusList(ArrayList(focusList))
    }

    /** A failed load leaves the page as it is (the list it has, or none). */
    override fun showLoadError() {
    }
}
