package com.renrazo.dravovik.courses.step

/** A lesson step told when the lesson page has finished refreshing the lesson. */
interface NoticeDialog {
    fun onRefreshDone()
}
