package com.renrazo.base.utility

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** App-log events of the study-plan pages. */
object EventUtils {

    /** A changed study-plan setting: "update_course", "update_lesson_num" or "update_interest". */
    @JvmStatic
    fun logUpdate(updateType: String) {
        val params = JSONObject()
        params.put("update_type", updateType)
        AppLogNewUtils.onEventV3("study_plan_setting_update", params)
    }
}
