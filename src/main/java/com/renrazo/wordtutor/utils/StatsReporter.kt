package com.renrazo.wordtutor.utils

import com.openvideo.api.proto.model.SummaryResult
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * The word tutor's event reports (AppLog v3 events): page shows and button clicks of the review
 * result, the study summary and the word list, and the study session's state (WordTutorSync).
 */
object StatsReporter {

    /** An event of a word tutor page: cell_show / click_button with the review id and the cell or button. */
    fun logEvent(pageName: String, event: String, reviewId: String, type: String) {
        val params = JSONObject()
        params.put("page_name", pageName)
        params.put("review_id", reviewId)
        params.put("type", type)
        AppLogNewUtils.onEventV3(event, params)
    }

    /** The study summary: shown (show) or one of its buttons clicked; resultType is the summary's kind. */
    @JvmOverloads
    fun logSummaryEvent(summaryResult: SummaryResult?, resultType: Int, show: Boolean = true) {
        val params = JSONObject()
        params.put("page_name", "recite_finish")
        params.put("result_type", resultType)
        params.put("has_result", if (summaryResult != null) 1 else 0)
        AppLogNewUtils.onEventV3(if (show) "cell_show" else "click_button", params)
    }

    /** An event of the word list in its scene (recite_unit_words / recite_book_words). */
    fun reportEvent(scene: String, event: String) {
        val params = JSONObject()
        params.put("enter_from", scene)
        AppLogNewUtils.onEventV3(event, params)
    }

    /** The word list's sort mode was switched. */
    fun reportSortModeChanged() {
        val params = JSONObject()
        params.put("page_name", "recite_book_words")
        params.put("button_type", "sort")
        AppLogNewUtils.onEventV3("click_button", params)
    }

    /** "Add all" of the review result's word list. */
    fun logAddAllClick() {
        val params = JSONObject()
        params.put("page_name", "recite_review_finish")
        params.put("button_type", "add_all")
        AppLogNewUtils.onEventV3("click_button", params)
    }

    /** The learn settings came from the server. */
    fun sync() {
        AppLogNewUtils.onEventV3("recite_settings_sync")
    }

    /**
     * The study session: started, synced, its settings changed, and the flags of the first review
     * result, kept until they are reported.
     */
    object WordTutorSync {
        var startTime = 0L
            private set
        var hasError = false
            private set
        var allExerciseError = false
            private set
        var showRemainGroup = false
            private set

        fun start() {
            startTime = System.currentTimeMillis()
        }

        fun sync() {
            val params = JSONObject()
            params.put("duration", if (startTime > 0) System.currentTimeMillis() - startTime else 0L)
            AppLogNewUtils.onEventV3("recite_session_sync", params)
        }

        fun syncSettings() {
            AppLogNewUtils.onEventV3("recite_settings_change")
        }

        fun syncFlags(hasError: Boolean, allExerciseError: Boolean, showRemainGroup: Boolean) {
            this.hasError = hasError
            this.allExerciseError = allExerciseError
            this.showRemainGroup = showRemainGroup
        }

        fun reportFlags(hasError: Boolean, allExerciseError: Boolean, showRemainGroup: Boolean) {
            syncFlags(hasError, allExerciseError, showRemainGroup)
            val params = JSONObject()
            params.put("has_error", if (hasError) 1 else 0)
            params.put("all_exercise_error", if (allExerciseError) 1 else 0)
            params.put("show_remain_group", if (showRemainGroup) 1 else 0)
            AppLogNewUtils.onEventV3("recite_review_result", params)
        }
    }
}
