package com.renrazo.dravovik.im.chat.util

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Page events of the chat: logPageShow reports "enter_page" with the page name and the page's
 * own log parameters.
 */
object StatisticUtil {

    @JvmStatic
    fun logPageShow(pageName: String, params: JSONObject?) {
        val json = JSONObject(params?.toString() ?: "{}")
        json.put("page_name", pageName)
        AppLogNewUtils.onEventV3("enter_page", json)
    }
}
