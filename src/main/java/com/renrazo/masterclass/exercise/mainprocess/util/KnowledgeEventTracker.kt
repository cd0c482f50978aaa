package com.renrazo.masterclass.exercise.mainprocess.util

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** The knowledge point taps of the exercise report, as "click_knowledge_point" events. */
object KnowledgeEventTracker {
    @JvmStatic
    fun recordKnowledgeClick(kpId: String) {
        val params = JSONObject()
        params.put("kp_id", kpId)
        params.put("page_name", "master_class_exercise_report")
        AppLogNewUtils.onEventV3("click_knowledge_point", params)
    }
}
