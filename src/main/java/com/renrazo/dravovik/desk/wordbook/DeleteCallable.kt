/*
 * Wraps a list of cloud records in a Callable so that handing them to the cloud sync manager can
 * run as a background task.
 */
package com.renrazo.dravovik.desk.wordbook

import com.renrazo.dravovik.entities.CloudDataEntity
import com.renrazo.dravovik.lesson.dynamic.sync.CloudSyncManager
import java.util.concurrent.Callable

internal class DeleteCallable(private val list: List<CloudDataEntity>?) : Callable<Unit> {

    override fun call() {
        deleteOnServer()
    }

    fun deleteOnServer() {
        CloudSyncManager.getInstance().sync(list)
    }
}
