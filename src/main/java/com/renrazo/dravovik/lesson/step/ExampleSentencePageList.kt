/*
 * Loads a lesson's example sentences, either through the network call keyed by lessonId or from a
 * cached response looked up by lessonId and user id. It flattens them into section entities for
 * the list adapter. Each response group becomes one header entity carrying its title, followed by
 * one entity per sentence. For cached responses, each vocabulary's favorite flag is refreshed from
 * the local lesson dynamic store before the sentence is added.
 */
package com.renrazo.dravovik.lesson.step

import com.bytedance.retrofit2.Call
import com.chad.library.adapter.base.entity.SectionEntity
import com.renrazo.apm.slardar.PageSpeedMonitor
import com.renrazo.base.arch.BasePageList
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CommentConverter
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.lesson.dynamic.LessonDynamicDaoProvider
import com.renrazo.dravovik.model.nano.LessonBlockExtend
import com.renrazo.dravovik.model.nano.RespOfLessonExample
import com.renrazo.modulemanager.core.ModuleManager
import com.renrazo.modulemanager.modules.DownloadModule

class ExampleSentencePageList : BasePageList<RespOfLessonExample, ExampleSentencePageList.SentenceSectionEntity>() {

    var isRefresh = false
    var blockExtend: LessonBlockExtend? = null
    var lessonId = ""

    override fun createCall(): Call<RespOfLessonExample> {
        return ApiFactory.getEzClientApi().lessonExample(lessonId)
    }

    override fun loadCachedResponse(): RespOfLessonExample? {
        val userId = ModuleManager.userModule()?.userId() ?: ""
        // The cached object is cast with as?, so a result of any other type yields null.
        return com.bytedance.frameworks.a.a.c.a(DownloadModule::class.java).getCachedExample(lessonId, userId) as? RespOfLessonExample
    }

    override fun checkResponse(response: RespOfLessonExample): Boolean {
        return false
    }

    override fun appendItems(response: RespOfLessonExample, items: MutableList<SentenceSectionEntity>, fromCache: Boolean) {

        PageSpeedMonitor.getInstance().onDataLoaded("detailExample", fromCache,
                "/ez/studentapp/v15/lessonExample", false)

        // A first-page load replaces the list instead of appending to it.
        if (isFirstPage) {
            items.clear()
        }

        // Keeps the block extension of the latest response, overwriting any earlier one.
        blockExtend = response.blockExtend

        RespOfLessonExample.toByteArray(response)

        val lessonDynamicDao = LessonDynamicDaoProvider.getDao()

        response.data?.forEach { data ->
            items.add(SentenceSectionEntity(true, data.title))
            data.sentences.forEach { sentence ->
                val sentenceEntity = CommentConverter.toSentenceEntity(sentence, fromCache)
                sentenceEntity.sentenceVocabularyList?.forEach { sentenceVocabularyEntity ->

                    if (fromCache) {
                        sentenceVocabularyEntity.vocabulary?.let {
                            val id = sentenceVocabularyEntity.vocabulary?.vocabularyId ?: ""
                            val userId = ModuleManager.userModule()?.userId() ?: ""
                            val dynamic = lessonDynamicDao.query(id, userId)
                            // A vocabulary counts as favored only when its stored favorStatus is
                            // above 0, and no stored row counts as 0. For example, favorStatus 2
                            // sets true and a missing row sets false.
                            it.setFavor((dynamic?.favorStatus ?: 0) > 0)
                        }
                    }
                }
                items.add(SentenceSectionEntity(sentenceEntity))
            }
        }
    }

    override fun reportError(response: RespOfLessonExample, t: Throwable?) {
        // Errors are reported with the response's errNo and errTips, under the same page name and
        // path that successful loads use.
        PageSpeedMonitor.getInstance().onDataError("detailExample", t, response.getErrNo(), response.getErrTips(), "/ez/studentapp/v15/lessonExample")
    }

    class SentenceSectionEntity(var sentence: SentenceEntity?) : SectionEntity<SentenceEntity>(sentence) {

        /**
         * Header entities carry no sentence: sentence is null and only isHeader and header are
         * set.
         */
        constructor(isHeader: Boolean, header: String) : this(null) {
            this.isHeader = isHeader
            this.header = header
        }
    }
}
