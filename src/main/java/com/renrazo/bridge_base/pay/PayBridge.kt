package com.renrazo.bridge_base.pay

import android.app.Activity
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * The web pages' payment bridge. A payment a page starts waits here for its result; release drops
 * the wait when the page goes away, so a late result reaches no page.
 */
object PayBridge {

    private var pendingResult: ((Boolean) -> Unit)? = null

    @JvmStatic
    fun release() {
        pendingResult = null
    }

    /** A page event of the paid-course funnel, reported to the app log. */
    @JvmStatic
    fun logEvent(activity: Activity?, event: String, params: JSONObject?) {
        AppLogNewUtils.onEventV3(event, params ?: JSONObject())
    }

    /** The same event for the growth funnel: reported with growth_deepevent set. */
    @JvmStatic
    fun logGrowthEvent(activity: Activity?, event: String, params: JSONObject?) {
        val growth = JSONObject(params?.toString() ?: "{}")
        growth.put("growth_deepevent", 1)
        AppLogNewUtils.onEventV3(event, growth)
    }

    @JvmStatic
    fun onEvent(activity: Activity?, event: String, params: JSONObject?) = logEvent(activity, event, params)

    @JvmStatic
    fun onGrowthEvent(activity: Activity?, event: String, params: JSONObject?) = logGrowthEvent(activity, event, params)
}
