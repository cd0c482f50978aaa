package com.renrazo.base.download

import com.renrazo.dravovik.common.BatchDownloadController
import com.renrazo.dravovik.common.BatchDownloadListener
import com.renrazo.dravovik.entities.CellEntity

/** The download toolbar the level pages drive: the common batch download toolbar. */
typealias BatchDownloadToolbarLayout = com.renrazo.dravovik.common.BatchDownloadToolbarLayout

/** Told when a level page's batch download begins, ends in a download, or is cancelled. */
interface DownloadListener {
    fun onBatchModeEnter()

    fun onBatchModeExit()

    fun onBatchModeCancel()
}

/**
 * Batch download of the lessons of a level page's current tab, in the names the level pages call:
 * the common batch download controller (toolbar, selection, download module).
 */
class DownloadController(toolbar: BatchDownloadToolbarLayout, selectedLessonIds: List<String>?) :
    BatchDownloadController(toolbar, selectedLessonIds) {

    val isBatchMode: Boolean
        get() = isInBatchMode

    fun setDownloadListener(listener: DownloadListener) {
        setListener(object : BatchDownloadListener {
            override fun onBatchModeEntered() = listener.onBatchModeEnter()

            override fun onBatchDownloadConfirmed() = listener.onBatchModeExit()

            override fun onBatchModeExited() = listener.onBatchModeCancel()
        })
    }

    /** the lessons the download chooses from */
    fun setSelectedItems(items: List<CellEntity>?) = setLessons(items)

    /** enters batch mode with every lesson chosen; [tabId] names the tab they come from */
    fun startDownload(title: String?, tabId: String?) = enterBatchMode(title, null)

    fun onBackPressed(): Boolean = handleBackPressed()
}
