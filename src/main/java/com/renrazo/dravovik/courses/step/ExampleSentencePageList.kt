package com.renrazo.dravovik.courses.step

import com.bytedance.retrofit2.Call
import com.chad.library.adapter.base.entity.SectionEntity
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.model.nano.RespOfLessonExample

/**
 * The example sentences of a lesson (lessonExample): each example becomes a header row (its title)
 * followed by one row per sentence, in the order the backend gives them, on one page.
 */
class ExampleSentencePageList : BaseListLoader<RespOfLessonExample, ExampleSentencePageList.SentenceSectionEntity>() {

    var lessonId = ""

    /** The name the step's answer is kept under (the message type it holds). */
    var responseKey = ""

    /** The last answer, for the page that hands it on. */
    var response: RespOfLessonExample? = null

    fun initRequest(key: String, lessonId: String) {
        responseKey = key
        this.lessonId = lessonId
    }

    override fun createRequest(): Call<RespOfLessonExample> = ApiFactory.getEzClientApi().lessonExample(lessonId)

    override fun bindItems(response: RespOfLessonExample, list: MutableList<SentenceSectionEntity>, hasMore: Boolean) {
        this.response = response
        // A reload replaces the rows, so sections are not repeated.
        list.clear()
        response.data?.forEach { example ->
            list.add(SentenceSectionEntity(true, example.title))
            example.sentences?.forEach { sentence ->
                list.add(SentenceSectionEntity(Converter.sentenceEntity(sentence, false)))
            }
        }
    }

    /** A header row (isHeader, header = the example's title) or a sentence row (t = sentence). */
    class SentenceSectionEntity : SectionEntity<SentenceEntity?> {
        val sentence: SentenceEntity?
            get() = t

        constructor(sentence: SentenceEntity?) : super(sentence)

        constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
    }
}
