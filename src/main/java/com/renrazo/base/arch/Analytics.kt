package com.renrazo.base.arch

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * The app's event reports. Every call builds the event's parameters as a JSON object and hands
 * the event to AppLog (AppLogNewUtils.onEventV3). Parameter sets may come as a JSON object, a
 * map or JSON text; popups and cards report "<kind>_show", "<kind>_click" and so on with the
 * action in "button_type"; empty values are left out.
 */
object Analytics {
    /** The callers' name for the object itself. */
    val instance get() = this
    val tracker get() = this

    /** An event of a page, at a position, with its content. */
    fun onEvent(page: String, event: String, position: String?, content: String?) =
        event(event, null, "page_name" to page, "position" to position, "content" to content)

    /** An action (show, close, ...) on a page or popup. */
    fun onPageEvent(page: String, action: String) = event(action, null, "page_name" to page)

    fun onJsonEvent(event: String, params: JSONObject?) = event(event, params)


    /** Sub-tab chosen last per page, for the pages' stay-time reports. */
    private val subTabs = HashMap<String, String>()

    /** The parameters as a fresh JSON object (a copy, so the caller's stays as it was). */
    @JvmStatic
    fun toJson(params: Any?): JSONObject = when (params) {
        null -> JSONObject()
        is JSONObject -> JSONObject(params.toString())
        is Map<*, *> -> JSONObject().also { json ->
            params.forEach { (k, v) -> if (k != null) json.put(k.toString(), v) }
        }
        is String -> parseJson(params) ?: JSONObject()
        else -> JSONObject()
    }

    /** JSON text as an object; null when it is empty or not an object. */
    @JvmStatic
    fun parseJson(json: String?): JSONObject? {
        if (json.isNullOrEmpty()) return null
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            null
        }
    }

    private fun JSONObject.putIfNotEmpty(key: String, value: Any?): JSONObject {
        if (value != null && value.toString().isNotEmpty()) put(key, value)
        return this
    }

    @JvmStatic
    fun onEvent(event: String, params: Any?) {
        AppLogNewUtils.onEventV3(event, toJson(params))
    }

    /** An event with the given fields added to the parameters. */
    private fun event(event: String, params: Any?, vararg fields: Pair<String, Any?>) {
        val json = toJson(params)
        for ((k, v) in fields) json.putIfNotEmpty(k, v)
        AppLogNewUtils.onEventV3(event, json)
    }

    @JvmStatic
    fun onEvent(event: String, position: String? = null, button: String? = null) =
        event(event, null, "position" to position, "button" to button)

    // --- plain events: an action with where it happened ---

    @JvmStatic
    fun logEvent(params: Any?) = event("click_button", params)

    @JvmStatic
    fun logEvent(event: String, params: Any?) = event(event, params)

    @JvmStatic
    @JvmOverloads
    fun logEvent(
        event: String,
        category: String? = null,
        label: String? = null,
        type: String? = null,
        enterFrom: String? = null,
        position: String? = null
    ) = event(event, null, "category" to category, "label" to label, "type" to type,
        "enter_from" to enterFrom, "position" to position)

    @JvmStatic
    fun sendEvent(event: String, category: String?, label: String?) =
        event(event, null, "category" to category, "label" to label)

    @JvmStatic
    fun trackEvent(event: String, isFirst: Boolean) = event(event, null, "is_first" to if (isFirst) 1 else 0)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String, enterFrom: String?, position: String? = null, type: String? = null) =
        event(event, null, "enter_from" to enterFrom, "position" to position, "type" to type)

    @JvmStatic
    @JvmOverloads
    fun trackEventWithExtra(event: String, enterFrom: String? = null, position: String? = null, type: String? = null) =
        event(event, null, "enter_from" to enterFrom, "position" to position, "type" to type)

    @JvmStatic
    @JvmOverloads
    fun reportElement(event: String, enterFrom: String? = null, position: String? = null, element: String? = null) =
        event(event, null, "enter_from" to enterFrom, "position" to position, "element" to element)

    @JvmStatic
    @JvmOverloads
    fun logBubbleEvent(event: String, enterFrom: String? = null, position: String? = null, type: String? = null) =
        event(event, null, "enter_from" to enterFrom, "position" to position, "type" to type)

    @JvmStatic
    @JvmOverloads
    fun logSlideEvent(event: String, enterFrom: String? = null, position: String? = null, content: String? = null) =
        event(event, null, "enter_from" to enterFrom, "position" to position, "content" to content)

    @JvmStatic
    fun logTypedEvent(event: String, type: String?, position: String?) =
        event(event, null, "type" to type, "position" to position)

    @JvmStatic
    fun reportEvent(page: String, enterFrom: String?, position: String?, content: String?) =
        event("click_button", null, "page_name" to page, "enter_from" to enterFrom,
            "position" to position, "content" to content)

    // --- page show and click ---

    @JvmStatic
    fun logShow(params: Any?) = event("show", params)

    @JvmStatic
    fun logShow(content: String?, params: Any?) = event("show", params, "content" to content)

    @JvmStatic
    fun logShowEvent(page: String, enterFrom: String?) = event("show", null, "page_name" to page, "enter_from" to enterFrom)

    @JvmStatic
    @JvmOverloads
    fun trackShow(page: String?, enterFrom: String?, position: String?, type: String?, content: String? = null) =
        event("show", null, "page_name" to page, "enter_from" to enterFrom, "position" to position,
            "type" to type, "content" to content)

    @JvmStatic
    fun track(content: String?) = event("click_button", null, "content" to content)

    @JvmStatic
    fun logClickEvent(button: String, page: String?) = event("click_button", null, "button_type" to button, "page_name" to page)

    @JvmStatic
    fun logClick(params: Any?, action: String) = event("click_button", params, "button_type" to action)

    @JvmStatic
    fun logClick(schema: String?, page: String?, position: String?, content: String?) =
        event("click_button", null, "schema" to schema, "page_name" to page, "position" to position, "content" to content)

    @JvmStatic
    fun logAction(params: Any?, action: String) = event("popup_click", params, "button_type" to action)

    @JvmStatic
    fun logConfirm(params: Any?) = event("popup_click", params, "button_type" to "confirm")

    @JvmStatic
    fun reportAction(params: Any?, action: String) = logAction(params, action)

    @JvmStatic
    fun reportClick(params: Any?) = logConfirm(params)

    @JvmStatic
    fun reportClose(params: Any?, action: String) = logAction(params, action)

    @JvmStatic
    fun reportShow(params: Any?) = event("popup_show", params)

    // --- popups ---

    @JvmStatic
    fun logPopupShow(params: Any?) = event("popup_show", params)

    @JvmStatic
    fun logPopupAction(params: Any?, action: String) = event("popup_click", params, "button_type" to action)

    @JvmStatic
    fun logPopupConfirm(params: Any?) = logPopupAction(params, "confirm")

    @JvmStatic
    fun onPopupShow(params: Any?) = logPopupShow(params)

    @JvmStatic
    fun onPopupClick(params: Any?, action: String) = logPopupAction(params, action)

    @JvmStatic
    fun onPopupClose(params: Any?, action: String) = logPopupAction(params, action)

    // --- cards and banners ---

    @JvmStatic
    fun logCardShow(params: Any?) = event("card_show", params)

    @JvmStatic
    fun logCardConfirm(params: Any?) = event("card_click", params, "button_type" to "confirm")

    @JvmStatic
    fun logCardButtonClick(params: Any?, action: String) = event("card_click", params, "button_type" to action)

    @JvmStatic
    fun logBannerShow(schema: String?) = event("banner_show", null, "schema" to schema)

    @JvmStatic
    fun logBannerShow(schema: String?, page: String?, position: String?, enterFrom: String?) =
        event("banner_show", null, "schema" to schema, "page_name" to page, "position" to position, "enter_from" to enterFrom)

    @JvmStatic
    fun reportBannerShow(params: Any?, rank: Int) = event("banner_show", params, "rank" to rank)

    /** A click on an item that carries its own report parameters (gdMap): "<kind>_click". */
    @JvmStatic
    fun logGdEvent(gdMap: Map<String, String>?, kind: String) = event(kind + "_click", gdMap)

    // --- requests ---

    @JvmStatic
    fun reportRequest(event: String, success: Boolean) = event(event, null, "status" to if (success) "success" else "fail")

    @JvmStatic
    fun report(event: String, success: Boolean) = reportRequest(event, success)

    // --- categories and sub tabs ---

    @JvmStatic
    fun buildCategoryJson(pageKey: String?, categoryName: String?): JSONObject =
        JSONObject().putIfNotEmpty("page_name", pageKey).putIfNotEmpty("category_name", categoryName)

    @JvmStatic
    fun sendCategoryEvent(pageKey: String?, categoryName: String?) =
        AppLogNewUtils.onEventV3("enter_category", buildCategoryJson(pageKey, categoryName))

    @JvmStatic
    fun recordSubTab(pageName: String, subTabName: String?) {
        synchronized(subTabs) { if (subTabName != null) subTabs[pageName] = subTabName else subTabs.remove(pageName) }
    }

    /** The page and the sub-tab recorded for it (else the one given), for a stay-time report. */
    @JvmStatic
    fun getSubTabParams(pageName: String, subTabName: String?): JSONObject {
        val tab = synchronized(subTabs) { subTabs[pageName] } ?: subTabName
        return JSONObject().putIfNotEmpty("page_name", pageName).putIfNotEmpty("sub_tab", tab)
    }

    /** Reports are handed on at once; nothing is held back to flush. */
    @JvmStatic
    fun flush() {
    }
}
