package com.renrazo.base.common

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Card events of the pages: a card shown, a card closed. */
object Analytics {
    @JvmStatic
    fun logCardShow(cardType: String, cardName: String, position: String) {
        val params = JSONObject()
        params.put("card_type", cardType)
        params.put("card_name", cardName)
        params.put("position", position)
        AppLogNewUtils.onEventV3("card_show", params)
    }

    @JvmStatic
    fun logCardClose(cardName: String, position: String) {
        val params = JSONObject()
        params.put("card_name", cardName)
        params.put("position", position)
        AppLogNewUtils.onEventV3("card_close", params)
    }

    /** Page and button events of the guide pages. */
    object AnalyticsTracker {
        @JvmStatic
        fun logButtonClick(buttonName: String, pageName: String) {
            val params = JSONObject()
            params.put("button_name", buttonName)
            params.put("page_name", pageName)
            AppLogNewUtils.onEventV3("click_button", params)
        }

        @JvmStatic
        fun logPageShow(pageName: String, params: JSONObject?) {
            val event = params ?: JSONObject()
            event.put("page_name", pageName)
            AppLogNewUtils.onEventV3("page_show", event)
        }
    }
}
