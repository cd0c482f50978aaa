/*
 * Builds the rows for one lesson's example sentences as a single page. Each example group becomes
 * a header row followed by one row per converted sentence. The lesson id set through setLessonId
 * keys both the request built in createCall and the lookup in loadData. loadData reads a stored
 * response from the local database for the logged-in user instead of executing the call.
 */
package com.renrazo.dravovik.lesson.examplesentence

import com.bytedance.retrofit2.b_2
import com.chad.library.adapter.base.entity.SectionEntity
import com.renrazo.base.account.LoginManager
import com.renrazo.base.mvp.BasePageList
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.db.AppDatabase
import com.renrazo.dravovik.entities.OralSentence
import com.renrazo.dravovik.entities.SentenceConverter
import com.renrazo.dravovik.model.nano.RespOfLessonExample

class ExampleSentencePageList : BasePageList<RespOfLessonExample, ExampleSentencePageList.SentenceSectionEntity>() {
    /**
     * Key for both the API request and the database lookup, so it should be set before loading.
     */
    private var mLessonId: String = ""
    private var hasMore = false
    override fun createCall(): b_2<RespOfLessonExample> {
        return ApiFactory.getEzClientApi().lessonExample(mLessonId)
    }

    fun setLessonId(lessonId: String) {
        this.mLessonId = lessonId
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun checkHasMore(): Boolean {
        return hasMore
    }

    override fun hasNextPage(response: RespOfLessonExample?): Boolean {
        return false
    }

    override fun appendSentences(response: RespOfLessonExample?, list: MutableList<SentenceSectionEntity>?) {
        // The first page replaces the list instead of appending to it. Example: groups A with two
        // sentences and B with one give five rows: header A, two sentences, header B and one
        // sentence.
        if (isFirstPage() && list != null) {
            list.clear()
        }
        if (response != null) {
            val data = response.data
            if (data != null) {
                for (exampleInfo in data) {
                    if (list != null) {
                        list.add(SentenceSectionEntity(true, exampleInfo.title))
                    }
                    for (sentence in exampleInfo.sentences) {
                        if (list != null) {
                            val oralSentence = SentenceConverter.fromProto(sentence, checkHasMore())
                            list.add(SentenceSectionEntity(oralSentence))
                        }
                    }
                }
            }
        }
    }

    override fun loadData(call: b_2<RespOfLessonExample>?): RespOfLessonExample? {
        return loadFromDatabase(call)
    }

    protected fun loadFromDatabase(call: b_2<RespOfLessonExample>?): RespOfLessonExample? {
        val userId = LoginManager.getInstance().getUserId()
        // With no logged-in user or no stored entry, the result is null and no rows are added.
        val cachedExample = if (userId != null) AppDatabase.getInstance().lessonExampleDao().getLessonExample(mLessonId, userId) else null
        return cachedExample?.getResponse()
    }

    class SentenceSectionEntity : SectionEntity<OralSentence?> {
        var sentence: OralSentence? = null

        /**
         * The sentence goes into the base entity's t, which bindSentence reads, and into sentence,
         * which click handling reads.
         */
        constructor(sentence: OralSentence?) : super(sentence) {
            this.sentence = sentence
        }

        /**
         * Header rows carry a null sentence and only a title.
         */
        constructor(isHeader: Boolean, header: String) : this(null) {
            this.isHeader = isHeader
            this.header = header
        }
    }
}
