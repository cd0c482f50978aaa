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

internal open class OralTrainingLoader : BaseListLoader<SentenceEntity, RespOfLessonOral>() {
    @JvmField
    var needClear: Boolean = false

    var lessonId: String = ""

    var lessonType: String = ""

    override fun isValidResponse(response: RespOfLessonOral): Boolean {
        return false
    }

    override fun createCall(): Call<RespOfLessonOral> {
        return ApiFactory.getEzClientApi().lessonOral(lessonId, lessonType, ViewModeHelper.instance.getCurrentLessonType())
    }

    /**
     * The cache key combines lessonId and the logged-in user id. The user id falls back to an
     * empty string without an account module or a login. Returns null if the storage module is
     * absent or the stored value is not a RespOfLessonOral.
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun getCachedResponse(): RespOfLessonOral? {
        val moduleAccount: IAccountModule? = ModuleManager.getAccountModule()
        var userId = ""
        if (moduleAccount != null) {
            userId = moduleAccount.getLoginUserId() ?: ""
        }
        val memoryStorageModule = (com.bytedance.frameworks.a.a.c.a(IStorageModule::class.java) as IStorageModule?)
                ?.readText(lessonId, userId)
        return memoryStorageModule as? RespOfLessonOral
    }

    /**
     * Existing items are cleared only on refresh, so other loads append to them. A null data or
     * dialogue adds nothing.
     */
    override fun appendSentences(response: RespOfLessonOral, items: MutableList<SentenceEntity>, showFeedback: Boolean) {
        if (refresh) {
            items.clear()
        }
        response.data?.dialogue?.forEach { items.add(Converter.convert(it, showFeedback)) }
    }

    override fun handleError(response: RespOfLessonOral, e: Throwable) {
    }
}
