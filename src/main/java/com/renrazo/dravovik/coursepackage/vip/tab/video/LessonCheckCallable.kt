package com.renrazo.dravovik.coursepackage.vip.tab.video

import com.bytedance.frameworks.module.service.ServiceLocator
import com.renrazo.dravovik.entities.DiscoveryItem
import com.renrazo.modulemanager.modules.DownloadModule

import java.util.concurrent.Callable

/**
 * Run through Task.callInBackground because the download lookup is kept off the UI thread.
 */
class LessonCheckCallable(private val item: DiscoveryItem?) : Callable<Boolean> {

    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    override fun call(): Boolean {
        return isAvailable()
    }

    /**
     * A null item, lessonItem or lessonId throws here and faults the task. This returns false when no
     * DownloadModule is registered.
     */
    private fun isAvailable(): Boolean {
        val downloadModule = ServiceLocator.getService(DownloadModule::class.java)
        val lessonId = item?.lessonItem!!.lessonId
        downloadModule?.run {
            return isDownloaded(lessonId!!)
        }
        return false
    }

}
