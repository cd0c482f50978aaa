package com.renrazo.dravovik.coursepackage.common

import android.view.View
import com.bytedance.frameworks.runtime.service.ServiceLocator
import com.renrazo.modulemanager.modules.DownloadModule

/**
 * Batch download of a lesson list: download() turns the list into a selection (check boxes on,
 * toolbar shown); each tapped lesson is selected or unselected and the toolbar shows the count;
 * the toolbar's download button hands the selected lessons to the download module, its cancel
 * button (or back) leaves the selection. The page's listener hears each of these.
 */
class BatchDownloadPresenter(private val toolbar: BatchDownloadToolbarLayout,
                             private val adapter: CommonLessonCellQuickAdapter) : DownloadController {

    private var listener: DownloadController? = null
    private val selectedIds = LinkedHashSet<String>()

    var isSelecting = false
        private set

    init {
        toolbar.downloadController = this
        adapter.setOnItemSelectedChangedListener { _, _, position, lessonId -> toggle(position, lessonId) }
    }

    fun setDownloadListener(listener: DownloadController?) {
        this.listener = listener
    }

    /** Starts the selection; the lessons named are selected from the start. */
    fun download(title: String?, lessonIds: List<String>?) {
        selectedIds.clear()
        lessonIds?.let { selectedIds.addAll(it) }
        markCells()
        isSelecting = true
        adapter.setSelectable(true)
        adapter.notifyDataSetChanged()
        toolbar.visibility = View.VISIBLE
        toolbar.updateDownloadCount(selectedIds.size)
        listener?.onSelectionStart()
    }

    private fun toggle(position: Int, lessonId: String?) {
        lessonId ?: return
        if (!selectedIds.remove(lessonId)) selectedIds.add(lessonId)
        markCells()
        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
        toolbar.updateDownloadCount(selectedIds.size)
    }

    private fun markCells() {
        for (cell in adapter.data) {
            cell?.lessonCell?.isSelected = selectedIds.contains(cell?.lesson?.lessonId)
        }
    }

    override fun startDownload() {
        val cells = adapter.data.filter { it?.lessonCell?.isSelected == true }
        ServiceLocator.getService(DownloadModule::class.java)?.addLessons(cells)
        leaveSelection()
        listener?.onSelectionEnd()
    }

    override fun cancelDownload() {
        leaveSelection()
        listener?.onSelectionCancel()
    }

    /** Back leaves a selection (true: handled); otherwise the page goes back. */
    fun canGoBack(): Boolean {
        if (!isSelecting) return false
        toolbar.visibility = View.GONE
        cancelDownload()
        return true
    }

    private fun leaveSelection() {
        isSelecting = false
        selectedIds.clear()
        markCells()
        adapter.setSelectable(false)
        adapter.notifyDataSetChanged()
    }

}
