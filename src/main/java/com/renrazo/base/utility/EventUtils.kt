package com.renrazo.base.utility

import android.content.Context
import com.renrazo.doraemon.utility.getAppContext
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

    /** An event with the page's log params (a JSON text such as gd_ext_json; empty or not JSON: none). */
    @JvmStatic
    fun onEvent(event: String, params: String?) {
        val json = try {
            JSONObject(params ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        AppLogNewUtils.onEventV3(event, json)
    }

    @JvmStatic
    fun logEvent(event: String, params: String?) = onEvent(event, params)

    @JvmStatic
    fun onEvent(event: String) = onEvent(event, null)

    @JvmStatic
    fun logEvent(event: String) = onEvent(event, null)

    /** An event of a page with where the user came from (enter_from). */
    @JvmStatic
    fun onEnterEvent(event: String, enterFrom: String?) {
        val params = JSONObject()
        params.put("enter_from", enterFrom ?: "")
        AppLogNewUtils.onEventV3(event, params)
    }

    @JvmStatic
    fun logEventFrom(event: String, enterFrom: String?) = onEnterEvent(event, enterFrom)

    /** Keeps a value for later events of the study-plan pages. */
    @JvmStatic
    fun saveString(key: String, value: String?) {
        getAppContext().getSharedPreferences("study_plan_events", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
