/*
 * A list loader that requests a lesson's oral sentences by lessonId, lessonType and the current
 * view-mode lesson type, then converts each dialogue entry of the response into a SentenceEntity.
 * Subclasses can override response validity, cache lookup, appending and error handling. The base
 * versions reject every response and do nothing on error.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import com.bytedance.retrofit2.Call
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.model.nano.RespOfLessonOral
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.modulemanager.modules.IStorageModule
import com.renrazo.xspace.utils.ViewModeHelper

open class OralTrainingLoader : BaseListLoader<RespOfLessonOral, SentenceEntity>() {
    @JvmField
    var needClear: Boolean = false

    /**
     * Must be set before the request is built. The default empty string is otherwise sent as it
     * is, and it is also used as the cache key.
     */
    var lessonId: String = ""

    var lessonType: String = ""

    open fun isValidResponse(response: RespOfLessonOral): Boolean {
        return false
    }

    override fun createRequest(): Call<RespOfLessonOral> {
        return ApiFactory.getEzClientApi().lessonOral(lessonId, lessonType, ViewModeHelper.getInstance().getCurrentLessonType())
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    open fun getCachedResponse(): RespOfLessonOral? {
        val moduleAccount: IAccountModule? = ModuleManager.getAccountModule()
        var userId = ""
        if (moduleAccount != null) {
            userId = moduleAccount.getLoginUserId() ?: ""
        }
        val memoryStorageModule = com.bytedance.frameworks.a.a.c.a(IStorageModule::class.java)
                ?.readText(lessonId, userId)
        return memoryStorageModule as? RespOfLessonOral
    }

    /**
     * Normal binding never asks for feedback, and hasMore is ignored.
     */
    override fun bindItems(response: RespOfLessonOral, list: MutableList<SentenceEntity>, hasMore: Boolean) =
        appendSentences(response, list, false)

    /**
     * A null response is replaced by an empty RespOfLessonOral, so handleError always receives a
     * non-null response.
     */
    override fun onLoadError(response: RespOfLessonOral?, error: Throwable?) {
        handleError(response ?: RespOfLessonOral(), error)
    }

    open fun appendSentences(response: RespOfLessonOral, items: MutableList<SentenceEntity>, showFeedback: Boolean) {
        // On refresh the old items are cleared before appending. A response with null data or
        // dialogue then leaves the list empty instead of unchanged.
        if (isRefresh) {
            items.clear()
        }
        response.data?.dialogue?.forEach { items.add(Converter.convert(it, showFeedback)) }
    }

    open fun handleError(response: RespOfLessonOral, e: Throwable?) {
    }
}
