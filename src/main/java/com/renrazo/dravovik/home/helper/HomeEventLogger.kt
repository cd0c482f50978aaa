/*
 * Reports home-screen analytics events through AppLogNewUtils.onEventV3, with one method per event
 * shape. Each method builds a fresh JSONObject and always puts page_name, which defaults to
 * "study_tab" where a default exists. It adds optional fields only when they carry a value and
 * sends the object under a fixed or caller-given event name. Any Exception while building or
 * sending is caught and printed rather than passed to the caller. The two WithParams methods also
 * merge a caller's map into the same object before sending.
 */
package com.renrazo.dravovik.home.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

object HomeEventLogger {
    fun logCellShow(
        cellName: String = "",
        content: String = "",
        lessonId: String = "",
        position: String = "",
        pageName: String = "study_tab",
        cellOrder: Int = -1
    ) {
        // If PatchProxy reports the call as supported, nothing is logged; every method here begins
        // this way, each under its own number.
        if (PatchProxy.proxy(arrayOf<Any>(cellName, content, lessonId, position, pageName, cellOrder), this, changeRedirect, false, 42237).isSupported) {
            return
        }
        try {
            val params = JSONObject()
            // An empty string means absent: cellName, content, lessonId and position are left out
            // of the event rather than sent as "".
            if (cellName.isNotEmpty()) {
                params.put("cell_name", cellName)
            }
            params.put("page_name", pageName)
            if (content.isNotEmpty()) {
                params.put("content", content)
            }
            if (lessonId.isNotEmpty()) {
                params.put("lesson_id", lessonId)
            }
            if (position.isNotEmpty()) {
                params.put("position", position)
            }
            // cellOrder defaults to -1 so that order 0, the first cell, is still sent, while the
            // default value is left out.
            if (cellOrder >= 0) {
                params.put("cell_order", cellOrder)
            }
            AppLogNewUtils.onEventV3("cell_show", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same optional-field rules as logCellShow, adds type and button_type, and sends a
     * click_button event; for an Int, the cellOrder test > -1 is the same as >= 0.
     */
    fun logButtonClick(cellName: String = "",
                       content: String = "",
                       lessonId: String = "",
                       position: String = "",
                       pageName: String = "study_tab",
                       buttonType: String = "",
                       type: String = "",
                       cellOrder: Int = -1) {
        if (PatchProxy.proxy(arrayOf(cellName, content, lessonId, position, pageName, buttonType, type, cellOrder), this, changeRedirect, false, 42244).isSupported) {
            return
        }
        try {
            val params = JSONObject()
            if (cellName.isNotEmpty()) {
                params.put("cell_name", cellName)
            }
            params.put("page_name", pageName)
            if (content.isNotEmpty()) {
                params.put("content", content)
            }
            if (lessonId.isNotEmpty()) {
                params.put("lesson_id", lessonId)
            }
            if (position.isNotEmpty()) {
                params.put("position", position)
            }
            if (type.isNotEmpty()) {
                params.put("type", type)
            }
            if (cellOrder > -1) {
                params.put("cell_order", cellOrder)
            }
            if (buttonType.isNotEmpty()) {
                params.put("button_type", buttonType)
            }
            AppLogNewUtils.onEventV3("click_button", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike logCellShow, cellName has no default but may still be empty, and eventName lets the
     * caller send the same payload under another event name, falling back to cell_show when it is
     * null.
     */
    fun logCellShowWithParams(cellName: String,
                              content: String = "",
                              map: Map<String, String>? = null,
                              pageName: String = "study_tab",
                              eventName: String? = null) {
        if (PatchProxy.proxy(arrayOf(cellName, content, map, pageName, eventName), this, changeRedirect, false, 42243).isSupported) {
            return
        }
        try {
            val params = JSONObject()
            params.put("page_name", pageName)
            if (cellName.isNotEmpty()) {
                params.put("cell_name", cellName)
            }
            if (content.isNotEmpty()) {
                params.put("content", content)
            }
            // Values for keys already present are appended, comma-separated
            map?.forEach { mutableEntry ->
                if (params.has(mutableEntry.key)) {
                    // For example, content "video" plus a map entry content→"lesson" sends content
                    // as "video,lesson"; a map key page_name is always appended this way, because
                    // page_name is set before the merge.
                    val tempValue = "${params.get(mutableEntry.key)},${mutableEntry.value}"
                    params.put(mutableEntry.key, tempValue)
                } else {
                    params.put(mutableEntry.key, mutableEntry.value)
                }
            }
            AppLogNewUtils.onEventV3(eventName ?: "cell_show", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors logCellShowWithParams field for field and differs only in its fallback event name,
     * click_button.
     */
    fun logButtonClickWithParams(cellName: String,
                                 content: String = "",
                                 map: Map<String, String>? = null,
                                 pageName: String = "study_tab",
                                 eventName: String? = null) {
        if (PatchProxy.proxy(arrayOf(cellName, content, map, pageName, eventName), this, changeRedirect, false, 42241).isSupported) {
            return
        }
        try {
            val params = JSONObject()
            params.put("page_name", pageName)
            if (cellName.isNotEmpty()) {
                params.put("cell_name", cellName)
            }
            if (content.isNotEmpty()) {
                params.put("content", content)
            }
            // Values for keys already present are appended, comma-separated
            map?.forEach { mutableEntry ->
                if (params.has(mutableEntry.key)) {
                    // A map key matching cell_name, content or page_name extends that value:
                    // cell_name "banner" with map entry cell_name→"top" gives "banner,top", while
                    // keys not yet present are added as given.
                    val tempValue = "${params.get(mutableEntry.key)},${mutableEntry.value}"
                    params.put(mutableEntry.key, tempValue)
                } else {
                    params.put(mutableEntry.key, mutableEntry.value)
                }
            }
            AppLogNewUtils.onEventV3(eventName ?: "click_button", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends pageName both as page_name and as content, records the source under the key enterFrom,
     * and always sets enter_event to click_button.
     */
    fun logEnterPage(pageName: String, enterFrom: String) {
        if (PatchProxy.proxy(arrayOf(pageName, enterFrom), this, changeRedirect, false, 42247).isSupported) {
            return
        }
        try {
            val params = JSONObject()
            params.put("page_name", pageName)
            params.put("content", pageName)
            params.put("enterFrom", enterFrom)
            params.put("enter_event", "click_button")
            AppLogNewUtils.onEventV3("enter_page", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both fields are sent even when empty, and the event name is passed through exactly as given.
     */
    fun logEvent(event: String, content: String, pageName: String) {
        if (PatchProxy.proxy(arrayOf(event, content, pageName), this, changeRedirect, false, 42245).isSupported) {
            return
        }
        try {
            val params = JSONObject()
            params.put("page_name", pageName)
            params.put("content", content)
            AppLogNewUtils.onEventV3(event, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmField
    var changeRedirect: ChangeQuickRedirect? = null
}
