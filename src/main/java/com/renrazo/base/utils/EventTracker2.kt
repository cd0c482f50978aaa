/*
 * Sends AppLog events for notice popups and banners. Null names, schemas and numbers are sent as
 * "" or 0, so every field is always present. A banner click is reported before its schema is
 * opened.
 */
package com.renrazo.base.utils

import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.base.SchemaHandler
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Reports of notice popups and banners; a banner action opens its schema. */
object EventTracker2 {

    /**
     * Nulls become "", so the object keeps all three keys.
     */
    @JvmStatic
    fun buildPopupParams(id: Long, name: String?, extra: String?): JSONObject =
        JSONObject().put("popup_id", id).put("popup_name", name ?: "").put("extra", extra ?: "")

    /**
     * Widening to Long means both overloads put popup_id into the JSON as the same type.
     */
    @JvmStatic
    fun buildPopupParams(id: Int, name: String?, extra: String?): JSONObject = buildPopupParams(id.toLong(), name, extra)

    @JvmStatic
    fun logPopupClick(id: Long, type: Int, name: String?) {
        AppLogNewUtils.onEventV3("notice_popup_click",
            JSONObject().put("popup_id", id).put("popup_type", type).put("popup_name", name ?: ""))
    }

    /**
     * Forwards to the Long overload, so the event has the same fields whichever overload is
     * called.
     */
    @JvmStatic
    fun logPopupClick(id: Int, type: Int, name: String?) = logPopupClick(id.toLong(), type, name)

    @JvmStatic
    fun trackBannerShow(content: String?, page: String?, schema: String?, actionType: Number?) {
        // actionType is truncated by toInt, so 2.7 is sent as 2, and null is sent as 0.
        AppLogNewUtils.onEventV3("banner_show", JSONObject().put("content", content ?: "")
            .put("page_name", page ?: "").put("schema", schema ?: "").put("action_type", actionType?.toInt() ?: 0))
    }

    /** Reports the banner click and opens the banner's schema. */
    @JvmStatic
    fun trackBannerAction(actionType: Int, callType: Number?, schema: String?) {
        // The click is reported even when the schema is empty; in that case the event's schema is
        // "".
        AppLogNewUtils.onEventV3("banner_click", JSONObject().put("action_type", actionType)
            .put("call_type", callType?.toInt() ?: 0).put("schema", schema ?: ""))
        // Opening uses the app context, because this method is given no caller context.
        if (!schema.isNullOrEmpty()) {
            SchemaHandler.openSchema(getAppContext(), schema)
        }
    }
}
