package com.renrazo.base.arch

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Logs the events of the app's tools (such as the word-search tool): what was done, to which tool, from where. */
object ToolEventReporter {

    @JvmStatic
    @JvmOverloads
    fun report(event: String, toolName: String, enterFrom: String = "", status: String = "") {
        val params = JSONObject()
        params.put("tool_name", toolName)
        if (enterFrom.isNotEmpty()) params.put("enter_from", enterFrom)
        if (status.isNotEmpty()) params.put("status", status)
        AppLogNewUtils.onEventV3(event, params)
    }
}
