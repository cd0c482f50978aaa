/*
 * Sends two analytics events for this popup, a show event and a button click. Each event is a JSON
 * object with fixed fields, and page_name is added only when it is non-empty. Exceptions are
 * printed and swallowed, so a logging failure never reaches the caller.
 */
package com.renrazo.dravovik.courses.step.imdialog

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

object ImDialogLogger {
    fun logPopupShow(pageName: String) {
        try {
            val jSONObject = JSONObject()
            if (pageName.isNotEmpty()) {
                jSONObject.put("page_name", pageName)
            }
            jSONObject.put("enter_event", "click_button")
            jSONObject.put("content", "quit_study_retrieve")
            AppLogNewUtils.onEventV3("notice_popup_show", jSONObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logButtonClick(buttonType: String, pageName: String) {
        try {
            val jSONObject = JSONObject()
            if (pageName.isNotEmpty()) {
                jSONObject.put("page_name", pageName)
            }
            // buttonType comes from the dialog, while popup_name is always the fixed content
            // value.
            jSONObject.put("button_type", buttonType)
            jSONObject.put("popup_name", "quit_study_retrieve")
            AppLogNewUtils.onEventV3("click_button", jSONObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
