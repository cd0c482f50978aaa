package com.renrazo.dravovik.review.note.detail

/**
 * The note page's stop (NoteDetailActivity.onStop hands over here instead of calling super): runs
 * the base class's onStop.
 */
object NoteDetailStopHelper {
    fun onStop(activity: NoteDetailActivity) {
        activity.onStopBase()
    }
}
