/*
 * Calls the backend to add a word to the user's word book or remove it. Once a response arrives,
 * it sets the entity's isFavor flag and records the new follow status on disk. The disk writes all
 * go through one single-thread executor, so they run off the callback's thread, one after another,
 * in the order they were queued. onDone runs right after the write is queued, so it can run before
 * the row is saved.
 */
package com.renrazo.dravovik.courses.dynamic

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.model.nano.ReqOfMyWordAdd
import com.renrazo.dravovik.model.nano.ReqOfMyWordDelete
import com.renrazo.dravovik.model.nano.RespOfMyWordAdd
import com.renrazo.dravovik.model.nano.RespOfMyWordDelete
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy
import java.util.concurrent.Executors

/**
 * Adds a word to the user's word book or takes it out: the backend call, then the word's follow
 * status in vocabulary_dynamic_record (1 followed, 0 not) and the entity's favour flag; onDone
 * runs after a successful answer.
 */
object LessonDynamicUtils {
    /**
     * One thread, so the query and the insert-or-update of one saveFollowStatus call never
     * interleave with another call's.
     */
    private val diskExecutor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun addWord(request: ReqOfMyWordAdd, entity: VocabularyEntity, onDone: Runnable?) {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().myWordAdd(request), object : Callback<RespOfMyWordAdd> {
            override fun onResponse(call: Call<RespOfMyWordAdd>?, response: SsResponse<RespOfMyWordAdd>?) {
                // The response body is not read: any onResponse call marks the word followed.
                entity.isFavor = true
                saveFollowStatus(entity.vocabularyId, 1)
                onDone?.run()
            }

            override fun onFailure(call: Call<RespOfMyWordAdd>?, t: Throwable?) {
            }
        })
    }

    @JvmStatic
    fun deleteWord(request: ReqOfMyWordDelete, entity: VocabularyEntity, onDone: Runnable?) {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().myWordDelete(request), object : Callback<RespOfMyWordDelete> {
            override fun onResponse(call: Call<RespOfMyWordDelete>?, response: SsResponse<RespOfMyWordDelete>?) {
                entity.isFavor = false
                // Deleting writes 0 for every id in the request's list, not just the entity's own;
                // saveFollowStatus skips null or empty ids.
                request.vocabularyId?.forEach { saveFollowStatus(it, 0) }
                onDone?.run()
            }

            override fun onFailure(call: Call<RespOfMyWordDelete>?, t: Throwable?) {
            }
        })
    }

    private fun saveFollowStatus(vocabularyId: String?, status: Int) {
        if (vocabularyId.isNullOrEmpty()) return
        // With no logged-in user, the row is kept under an empty user id.
        val userId = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
        diskExecutor.execute {
            val dao = DynamicDataManager.vocabularyDynamicDao()
            val record = dao.query(vocabularyId, userId)
            if (record == null) {
                dao.insert(VocabularyDynamicEntity().apply {
                    this.vocabularyId = vocabularyId
                    this.userId = userId
                    this.progress = status
                })
            } else {
                record.progress = status
                dao.update(record)
            }
        }
    }
}
