package com.renrazo.dravovik.coursepackage.common

/**
 * The two sides of a lesson list's batch download: a page hears that the selection started,
 * ended in a download or was cancelled; the download toolbar tells the controller that drives it
 * (BatchDownloadPresenter) to start the download or to cancel.
 */
interface DownloadController {
    fun onSelectionStart() {}

    fun onSelectionEnd() {}

    fun onSelectionCancel() {}

    fun startDownload() {}

    fun cancelDownload() {}
}
