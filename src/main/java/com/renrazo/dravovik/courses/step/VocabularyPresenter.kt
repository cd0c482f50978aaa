package com.renrazo.dravovik.courses.step

import android.content.Context
import android.os.Bundle
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.entities.LessonEntity

/**
 * The word step's presenter: the lesson's arguments as the lesson page hands them on (lesson_id,
 * lesson_meta, use_offline_data, open_url, gd_ext_json, lesson_note_detail_schema) and the word list
 * loaded by its page list (view).
 */
class VocabularyPresenter(context: Context) : PageListPresenter(context) {

    var lessonId: String = ""
        private set
    var lessonEntity: LessonEntity? = null
        private set
    var useOfflineData = false
        private set
    var openUrl: String? = null
        private set
    var gdExtJson: String? = null
        private set
    var noteSchema: String? = null
        private set

    /** Whether a load may start on its own (onResumeLoad); the step turns it off while shown. */
    private var dataLoadEnabled = true

    val title: String
        get() = lessonEntity?.title ?: ""

    val view: VocabularyPageList
        get() = model as VocabularyPageList

    override fun createModel(): BaseListLoader<*, *> = VocabularyPageList(this)

    override fun onLoadFinished(isRefresh: Boolean, success: Boolean, error: Throwable?) {
        val answerError = if (success) view.error else null
        super.onLoadFinished(isRefresh, success && answerError == null, error ?: answerError)
    }

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        lessonId = extras?.getString("lesson_id") ?: ""
        lessonEntity = extras?.getParcelable("lesson_meta")
        useOfflineData = extras?.getBoolean("use_offline_data") ?: false
        openUrl = extras?.getString("open_url")
        gdExtJson = extras?.getString("gd_ext_json")
        noteSchema = extras?.getString("lesson_note_detail_schema")
    }

    /** The words the page list holds from an earlier load are shown again at once. */
    fun loadInitialData() {
        view.restoreCached()
    }

    /** Loads the words unless a load is running or the list already has them. */
    fun startLoading() {
        if (!isLoading && view.items.isEmpty()) {
            refresh()
        }
    }

    fun setDataLoadEnabled(enabled: Boolean) {
        dataLoadEnabled = enabled
    }

    fun onResumeLoad() {
        if (dataLoadEnabled) {
            startLoading()
        }
    }

    fun onPauseLoad() {
        // A load in flight still delivers its words; nothing new starts while paused.
        dataLoadEnabled = false
    }
}
