package com.renrazo.dravovik.lesson.dynamic.sync

import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CloudDataEntity
import com.renrazo.dravovik.model.nano.ReqOfMyWordDelete

/**
 * Sends the word book's local changes to the server. A record with action 0 deletes the word
 * cloud_id; the call blocks, so it runs on a background thread.
 */
class CloudSyncManager private constructor() {

    fun sync(list: List<CloudDataEntity>?) {
        val deleted = list?.filter { it.action == 0 }?.mapNotNull { it.cloud_id } ?: return
        if (deleted.isEmpty()) return
        val request = ReqOfMyWordDelete()
        request.vocabularyId = deleted.toTypedArray()
        ApiFactory.getEzClientApi().myWordDelete(request).execute()
    }

    companion object {
        private val instance = CloudSyncManager()

        @JvmStatic
        fun getInstance(): CloudSyncManager = instance
    }
}
