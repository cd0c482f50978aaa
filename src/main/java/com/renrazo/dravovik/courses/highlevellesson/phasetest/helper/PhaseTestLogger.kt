/*
 * A stateless singleton that builds JSON payloads for the phase-test screens and sends each
 * through AppLogNewUtils.onEventV3 as enter_page, click_button, popup_show or
 * commit_answer_smallclass. pageType 1 to 4 is mapped to a page name by pageName, and any other
 * value gives "". Every method that uses pageName then leaves page_name out. Optional strings are
 * added only when non-empty, and nested payloads are stored as JSON text rather than as nested
 * objects.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.helper

import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.PhaseTestReportETEntity
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

object PhaseTestLogger {

    /**
     * Returns the object itself, so calls through instance and direct calls reach the same
     * singleton.
     */
    val instance: PhaseTestLogger
        get() = this

    /**
     * All exercise_result fields are sent as strings, and a null type or exerciseId becomes "".
     * For example, score 80 and timeCost 1200 give "score":"80","time_cost":"1200".
     */
    fun reportCommitAnswer(pageType: Int,
                           score: Int,
                           timeCost: Long,
                           index: Int,
                           type: Int?,
                           exerciseId: String?,
                           testInfo: String) {
        val extra = JSONObject()
        val pageName = pageName(pageType)
        if (pageName.isNotEmpty()) extra.put("page_name", pageName)
        extra.put("exercise_result", buildExerciseResultJson(score.toString(),timeCost.toString(),index.toString(),type?.toString() ?: "", exerciseId ?: ""))
        if (testInfo.isNotEmpty()) extra.put("test_info", testInfo)
        AppLogNewUtils.onEventV3("commit_answer_smallclass", extra)
    }

    /**
     * The built object is converted with toString, so the caller stores it as a single string
     * value.
     */
    private fun buildExerciseResultJson(score: String, timeCost: String, index: String, type: String, exerciseId: String) = createJsonObject("{}").apply {
        put("score", score)
        put("time_cost", timeCost)
        put("index", index)
        put("type", type)
        put("exercise_id", exerciseId)
    }.toString()

    fun reportEnterPage(pageType: Int, testInfo: String) {
        val extra = JSONObject()
        val pageName = pageName(pageType)
        if (pageName.isNotEmpty()) extra.put("page_name", pageName)
        if (testInfo.isNotEmpty()) extra.put("test_info", testInfo)
        AppLogNewUtils.onEventV3("enter_page", extra)
    }

    /**
     * 进入阶段测试主页
     */
    fun reportEnterTestMain(testInfo: String, enterFrom: String) {
        // page_name, enter_event and enter_content are fixed here and do not depend on pageType.
        val extra = JSONObject()
        extra.put("page_name", "smallclass_test_main_page")
        if (enterFrom.isNotEmpty()) extra.put("enter_from", enterFrom)
        extra.put("enter_event", "click_button")
        extra.put("enter_content", "smallclass_starting_test")
        if (testInfo.isNotEmpty()) extra.put("test_info", testInfo)
        AppLogNewUtils.onEventV3("enter_page", extra)
    }


    /**
     * 点击测试入口页中【进入客观题|口语题】进入测试页
     */
    fun reportObjectiveOralClick(pageType: Int, testInfo: String) {
        // Exercise pages 2 and 4 send nothing. Page 1 is labelled objective, and every other
        // value, including unknown ones such as 0, is labelled enter_oral_test.
        if (pageType == 2 || pageType == 4) {
            return
        }

        val extra = JSONObject()
        val pageName = pageName(pageType)
        if (pageName.isNotEmpty()) extra.put("page_name", pageName)
        if (pageType == 1) {
            extra.put("content", "enter_objective_test")
        } else {
            extra.put("content", "enter_oral_test")
        }
        if (testInfo.isNotEmpty()) extra.put("test_info", testInfo)
        AppLogNewUtils.onEventV3("click_button", extra)
    }

    /**
     * content comes from exitContentName, so pages 2 and 4 both report "exit_test". Unknown page
     * types send neither page_name nor content.
     */
    fun reportClickButtonWithContent(pageType: Int, testInfo: String) {
        val extra = JSONObject()
        val pageName = pageName(pageType)
        if (pageName.isNotEmpty()) extra.put("page_name", pageName)
        if (testInfo.isNotEmpty()) extra.put("test_info", testInfo)
        val content = exitContentName(pageType)
        if (content.isNotEmpty()) extra.put("content", content)
        AppLogNewUtils.onEventV3("click_button", extra)
    }

    /**
     * This is the only method that sends popup_show.
     */
    fun reportExitTestPopup(pageType: Int, exerciseInfo: String) {
        val extra = JSONObject()
        val pageName = pageName(pageType)
        if (pageName.isNotEmpty()) extra.put("page_name", pageName)
        extra.put("content", "exit_test_confirm")
        if (exerciseInfo.isNotEmpty()) extra.put("exercise_info", exerciseInfo)
        AppLogNewUtils.onEventV3("popup_show", extra)
    }

    fun reportCancelExit(pageType: Int, exerciseInfo: String) {
        val extra = JSONObject()
        val pageName = pageName(pageType)
        if (pageName.isNotEmpty()) extra.put("page_name", pageName)
        extra.put("content", "cancel_exit")
        if (exerciseInfo.isNotEmpty()) extra.put("exercise_info", exerciseInfo)
        AppLogNewUtils.onEventV3("click_button", extra)
    }

    fun reportConfirmExit(pageType: Int, exerciseInfo: String, testInfo: String, timeCost: Long) {
        val extra = JSONObject()
        val pageName = pageName(pageType)
        if (pageName.isNotEmpty()) extra.put("page_name", pageName)
        extra.put("content", "confirm_exit")
        if (testInfo.isNotEmpty()) extra.put("test_info", testInfo)
        if (exerciseInfo.isNotEmpty()) extra.put("exercise_info", exerciseInfo)
        // A zero or negative cost is omitted. Long.toInt keeps only the low 32 bits, so a value
        // above Int.MAX_VALUE arrives wrapped.
        if (timeCost > 0) extra.put("time_cost", timeCost.toInt())
        AppLogNewUtils.onEventV3("click_button", extra)
    }

    /**
     * Unlike buildExerciseResultJson, the values are put as they are and not converted to strings.
     * A null entity gives 0 for every numeric field and "" for type.
     */
    private fun buildExerciseAnswerJson(answerEntity: PhaseTestReportETEntity?) = createJsonObject("{}").apply {
        put("score", answerEntity?.score ?: 0)
        put("time_cost", answerEntity?.timeCost ?: 0)
        put("index", answerEntity?.index ?: 0)
        put("type", answerEntity?.type ?: "")
        put("exercise_id", answerEntity?.exerciseId ?: 0)
    }.toString()

    /**
     * A null lessonId is sent as "" and is never omitted.
     */
    fun reportExerciseAnswerDetails(answerEntity: PhaseTestReportETEntity?, lessonId: String?) {
        val extra = JSONObject()
        extra.put("page_name", "test_report")
        extra.put("content", "exercise_answer_details")
        extra.put("exercise_answer_info", buildExerciseAnswerJson(answerEntity))
        extra.put("lesson_id", lessonId ?: "")
        AppLogNewUtils.onEventV3("click_button", extra)
    }

    fun reportEnterStudyReport() {
        val extra = JSONObject()
        extra.put("page_name", "test_report")
        extra.put("content", "enter_study_report")
        AppLogNewUtils.onEventV3("click_button", extra)
    }

    /**
     * Null counts are sent as 0. An empty enterFrom drops enter_from but still adds enter_event
     * and enter_content.
     */
    fun reportEnterTestReport(enterFrom: String, rightCount: Int?, avgScore: Int?, objectiveScore: Int?, lessonId: String) {
        val extra = JSONObject()
        extra.put("page_name", "test_report")
        if (enterFrom.isNotEmpty()) extra.put("enter_from", enterFrom)
        // Arriving from an exercise page, such as enterFrom "oral_exercise_page", skips
        // enter_event and enter_content.
        if (enterFrom != pageName(2) && enterFrom != pageName(4)) {
            extra.put("enter_event", "click_button")
            extra.put("enter_content", "enter_test_report")
        }
        if (lessonId.isNotEmpty()) extra.put("lesson_id", lessonId)
        val testResultJson = createJsonObject("{}").apply {
            put("objective_exercise_right_count", rightCount ?: 0)
            put("oral_exercises_avg_score", avgScore ?: 0)
            put("objective_exercise_score", objectiveScore ?: 0)
        }.toString()
        extra.put("test_result", testResultJson)
        AppLogNewUtils.onEventV3("enter_page", extra)
    }

    /**
     * Exit labels for the content field: the entry pages 1 and 3 get distinct names, exercise
     * pages 2 and 4 share one, and anything else gives "".
     */
    private fun exitContentName(pageType: Int) = when {
        pageType == 1 -> "exit_objective_test_entry"
        pageType == 2 || pageType == 4 -> "exit_test"
        pageType == 3 -> "exit_oral_test_entry"
        else -> ""
    }

    /**
     * This function is public, and reportEnterTestReport also compares enterFrom against its
     * results for 2 and 4.
     */
    fun pageName(pageType: Int): String {
        return when (pageType) {
            1 -> {
                "smallclass_objective_test_entry"
            }
            2 -> {
                "objective_exercise_page"
            }
            3 -> {
                "smallclass_oral_test_entry"
            }
            4 -> {
                "oral_exercise_page"
            }
            else -> {""}
        }
    }
}
