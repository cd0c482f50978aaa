package com.renrazo.dravovik.courses.step

import com.bytedance.retrofit2.Call
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.model.nano.LessonBlockExtend
import com.renrazo.dravovik.model.nano.RespOfLessonVocabulary

/**
 * The word step's list: the lesson's key words from lessonVocabulary (one page), the audio of the
 * whole list, and the mode the user last chose (1 cards, 2 list; kept in "lesson_detail_switch").
 * An answer with an error number fails the load (error).
 */
class VocabularyPageList(private val presenter: VocabularyPresenter) : BaseListLoader<RespOfLessonVocabulary, VocabularyEntity>() {

    /** The step's guide card (its text and button), when the backend asks for one. */
    class Guidance(val desc: String?, val btnText: String?, private val show: Boolean) {
        fun hasShow() = show
    }

    var guidance: Guidance? = null
    var lessonBlockExtend: LessonBlockExtend? = null
    var audioEntity: AudioStructEntity? = null
    private var lastResponse: RespOfLessonVocabulary? = null

    /** Set when the last answer carried an error number (the presenter reports it as a failed load). */
    var error: Throwable? = null
        private set

    var mode: Int = PreferenceHelper.getInstance(null, "lesson_detail_switch").getInt("vocabulary_switch_mode", 1)

    val switchMode: Int
        get() = mode

    /** The key the step saves its card position under (with the user id). */
    val lessonKey: String
        get() = presenter.lessonId

    override fun createRequest(): Call<RespOfLessonVocabulary> =
        ApiFactory.getEzClientApi().lessonVocabulary(presenter.lessonId, 0)

    override fun bindItems(response: RespOfLessonVocabulary, list: MutableList<VocabularyEntity>, hasMore: Boolean) {
        error = if (response.errNo != 0) IllegalStateException(response.errTips) else null
        if (error != null) return
        lastResponse = response
        list.clear()
        response.data?.keys?.forEach { vocabulary ->
            Converter.vocabularyEntity(vocabulary, false)?.let { list.add(it) }
        }
        audioEntity = response.data?.vocabularyAudio?.let { Converter.audioEntity(it) }
        lessonBlockExtend = LessonBlockExtend().setTitle(presenter.title)
    }

    /** Keeps the last answer for this lesson (key: what it is, lessonId), to show it again offline. */
    fun cacheResponse(key: String, lessonId: String) {
        val response = lastResponse ?: return
        cache[key + "_" + lessonId] = response
    }

    /** The words of an answer cached for this lesson, when there are none yet. */
    fun restoreCached() {
        if (items.isNotEmpty()) return
        val response = cache["RespOfLessonVocabulary_" + presenter.lessonId] ?: return
        bindItems(response, items, false)
    }

    companion object {
        private val cache = HashMap<String, RespOfLessonVocabulary>()
    }
}
