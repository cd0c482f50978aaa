package com.renrazo.dravovik.courses.step

import android.content.Context
import android.os.Bundle
import com.bytedance.retrofit2.Call
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.GrammarEntity
import com.renrazo.dravovik.model.nano.RespOfLessonGrammar
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * The grammar step's presenter: the lesson it shows (lesson_id), its privilege status
 * (extra_lesson_privilege, 1 when absent) and the lesson's grammar points from lessonGrammar (each
 * with its explanation page and example sentences), on one page. While the step is shown and not
 * paused, the time spent on it is logged when it stops.
 */
class LessonGrammarPresenter(context: Context?) : PageListPresenter(context) {

    var lessonId: String? = ""
    var lessonPrivilege = 1
    private var paused = true
    private var shownAt = 0L

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        lessonId = extras?.getString("lesson_id") ?: ""
        lessonPrivilege = extras?.getInt("extra_lesson_privilege", 1) ?: 1
    }

    override fun createModel(): BaseListLoader<*, *> = GrammarPageList()

    private val grammarList: GrammarPageList
        get() = model as GrammarPageList

    /** The last answer of lessonGrammar, null before the first. */
    fun getResponse(): RespOfLessonGrammar? = grammarList.response

    fun getGrammarData(): List<GrammarEntity> = grammarList.items

    /** Points the list at this lesson's grammar. */
    fun prepare() {
        grammarList.lessonId = lessonId ?: ""
    }

    fun startLoad() = refresh()

    /** The step came on screen: its entry is logged (step 3). */
    fun onShow() = StepTracker.track(lessonId, 3)

    fun setPaused(paused: Boolean) {
        if (paused) onPageStop() else onPageResume()
        this.paused = paused
    }

    fun onPageResume() {
        if (shownAt == 0L) shownAt = System.currentTimeMillis()
    }

    fun onPageStop() {
        if (shownAt == 0L) return
        AppLogNewUtils.onEventV3("stay_detail", JSONObject().put("lesson_id", lessonId ?: "")
                .put("content_type", "grammar").put("stay_time", System.currentTimeMillis() - shownAt))
        shownAt = 0L
    }

    private class GrammarPageList : BaseListLoader<RespOfLessonGrammar, GrammarEntity>() {
        var lessonId = ""
        var response: RespOfLessonGrammar? = null

        override fun createRequest(): Call<RespOfLessonGrammar> = ApiFactory.getEzClientApi().lessonGrammar(lessonId)

        override fun bindItems(response: RespOfLessonGrammar, list: MutableList<GrammarEntity>, hasMore: Boolean) {
            this.response = response
            list.clear()
            response.data?.forEach { grammar ->
                list.add(GrammarEntity().apply {
                    clickableText = grammar.title
                    htmlContent = grammar.content
                    sentences = Converter.sentenceEntityList(grammar.sentences, false)
                })
            }
        }
    }
}
