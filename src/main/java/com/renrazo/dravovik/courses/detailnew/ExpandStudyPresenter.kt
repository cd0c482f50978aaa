package com.renrazo.dravovik.courses.detailnew

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.R

/**
 * The expand-learning page's state, read off its arguments (the lesson page's lesson arguments and
 * the block item's query): the lesson, its privilege, the note schema, and the step tabs (key and
 * title) with the one to open first ("tab": example, grammar or culture).
 */
class ExpandStudyPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context) {

    private var lessonId: String = ""
    private var useOfflineData = false
    private var lessonPrivilege = 1
    private var noteSchema: String? = null
    private var pageTitle: String? = null
    private var currentTab: String? = null
    var gdExtJson: String? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        lessonId = extras?.getString("lesson_id") ?: ""
        useOfflineData = extras?.getBoolean("use_offline_data") ?: false
        lessonPrivilege = extras?.getInt("extra_lesson_privilege", 1) ?: 1
        noteSchema = extras?.getString("lesson_note_detail_schema")
        gdExtJson = extras?.getString("gd_ext_json")
        pageTitle = extras?.getString("title")
        currentTab = extras?.getString("tab")
    }

    fun getLessonId(): String = lessonId

    fun isUseOfflineData(): Boolean = useOfflineData

    fun getLessonPrivilege(): Int = lessonPrivilege

    fun getNoteSchema(): String? = noteSchema

    /** The title the link gives, else the page's own. */
    fun getPageTitle(): String =
        pageTitle?.takeIf { it.isNotEmpty() } ?: (context?.getString(R.string.expand_learning_title) ?: "")

    /** The lesson's step tabs, in the lesson page's order. */
    fun getTabs(): List<Pair<String, String>> {
        val ctx = context ?: return emptyList()
        return listOf(
            Pair("example", ctx.getString(R.string.expand_learning_example)),
            Pair("grammar", ctx.getString(R.string.expand_learning_grammar)),
            Pair("culture", ctx.getString(R.string.expand_learning_culture))
        )
    }

    /** The position of the tab the link names; the first tab when it names none. */
    fun getCurrentTabIndex(): Int {
        val index = getTabs().indexOfFirst { it.first == currentTab }
        return if (index < 0) 0 else index
    }
}
