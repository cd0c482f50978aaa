/*
 * Keeps per-user lesson and vocabulary records through DynamicDataManager's daos. Each lesson
 * record is keyed by lesson id, login user id and VIP flag, and every write runs in a bolts
 * background task. Word follow changes go to the server first. Only a response leads to
 * onFollowChanged, which updates the entity, stores a record, posts a bus event and then lets the
 * caller's success callback run.
 */
package com.renrazo.dravovik.courses.dynamic

import bolts.Task
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.event.VocabularyCollectEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.dravovik.model.nano.ReqOfMyWordAdd
import com.renrazo.dravovik.model.nano.ReqOfMyWordDelete
import com.renrazo.dravovik.model.nano.RespOfMyWordAdd
import com.renrazo.dravovik.model.nano.RespOfMyWordDelete
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy
import com.ss.android.messagebus.BusProvider

/**
 * Keeps the device copy of a lesson's dynamic data (comment count, followed words, play
 * progress) in step with what the server and the pages report.
 */
object CommentCountDispatcher {

    private fun userId(): String = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""

    private fun isVip(): Boolean = ModuleManager.getAccountModule()?.isVip() ?: false

    /**
     * Builds a record tagged with the current user and VIP flag and an empty state response.
     * Nothing is stored here.
     */
    fun createLessonDynamic(lessonId: String): LessonDynamicEntity = LessonDynamicEntity().also {
        it.lessonId = lessonId
        it.userId = userId()
        it.isVip = isVip()
        it.stateResponse = LessonStateResponse()
    }

    /**
     * Stores the lesson's new comment count in its kept state.
     */
    fun dispatch(lessonId: String, commentCount: Long) {
        // The account is read before the background hop, so the record looked up belongs to the
        // account at call time.
        val userId = userId()
        val isVip = isVip()
        Task.callInBackground {
            val dao = DynamicDataManager.lessonDynamicDao()
            // With no stored record for this lesson, user and VIP flag, the count is dropped
            // rather than creating a record. A record with no common state is saved again
            // unchanged.
            val entity = dao.query(lessonId, userId, isVip) ?: return@callInBackground
            entity.stateResponse?.commonState?.commentCount = commentCount
            dao.insert(listOf(entity))
        }
    }

    /**
     * Keeps where the lesson's playback stopped; the schema names the page that played it.
     */
    fun saveLessonProgress(lessonId: String, progress: Int, schema: String) {
        val record = MediaPlayRecordEntity().also {
            it.mediaId = lessonId
            // The position goes into the record's duration field, keyed by the lesson id as the
            // media id.
            it.duration = progress.toLong()
        }
        Task.callInBackground { DynamicDataManager.mediaPlayRecordDao().insert(record) }
    }

    fun addFavorVocabulary(request: ReqOfMyWordAdd, entity: VocabularyEntity, success: (() -> Unit)?) {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().myWordAdd(request), object : Callback<RespOfMyWordAdd> {
            override fun onResponse(call: Call<RespOfMyWordAdd>, response: SsResponse<RespOfMyWordAdd>) {
                onFollowChanged(request.vocabularyId, entity, true)
                success?.invoke()
            }

            override fun onFailure(call: Call<RespOfMyWordAdd>, t: Throwable) {
            }
        })
    }

    fun deleteFavorVocabulary(request: ReqOfMyWordDelete, entity: VocabularyEntity, success: (() -> Unit)?) {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().myWordDelete(request), object : Callback<RespOfMyWordDelete> {
            override fun onResponse(call: Call<RespOfMyWordDelete>, response: SsResponse<RespOfMyWordDelete>) {
                // Each id in the delete request is marked unfollowed against the same entity,
                // giving one record and one bus event per id.
                request.vocabularyId?.forEach { onFollowChanged(it, entity, false) }
                success?.invoke()
            }

            override fun onFailure(call: Call<RespOfMyWordDelete>, t: Throwable) {
            }
        })
    }

    private fun onFollowChanged(vocabularyId: String, entity: VocabularyEntity, follow: Boolean) {
        entity.isFavor = follow
        val record = VocabularyDynamicEntity().also {
            it.vocabularyId = vocabularyId
            it.userId = userId()
            it.progress = if (follow) 1 else 0
        }
        Task.callInBackground { DynamicDataManager.vocabularyDynamicDao().insert(record) }
        // The event is posted at once from the response callback, without waiting for the
        // background insert to finish.
        BusProvider.post(VocabularyCollectEvent(vocabularyId, entity.target, follow, null))
    }
}
