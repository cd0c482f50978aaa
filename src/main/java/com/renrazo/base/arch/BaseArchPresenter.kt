package com.renrazo.base.arch

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.renrazo.impression.ImpressionManager
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * A page presenter that keeps the page's log parameters (the "log_params" JSON of its extras) and,
 * when the page names a stay event, logs the time spent on the page with it each time it is left.
 */
open class BaseArchPresenter<V>(context: Context?) : AbsMvpPresenter<V>(context) {

    var logParams: String? = null

    /** The page's report fields as JSON (the "gd_ext_json" of its extras). */
    var extraParams: String? = null

    /** The page's name in its stay reports. */
    open fun pageName(): String = ""

    /** Whether the page's visits are reported. */
    open fun isLogEnabled(): Boolean = false

    /** Whether the page is on screen now. */
    open fun isUserVisible(): Boolean = true

    /** The page's own fields for its reports. */
    open fun buildExtra(): JSONObject = JSONObject()

    private var resumedAt = 0L

    /** Whether the page tracks which of its items were seen (impressions). */
    open val isEnabled: Boolean
        get() = false

    /** The page's impression tracker when isEnabled, else null; paused while the page is. */
    val impressionManager: ImpressionManager? by lazy { if (isEnabled) ImpressionManager() else null }

    /** The name of the event that logs the time spent on the page; empty for none. */
    open fun getStayEventName(): String = ""

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        logParams = extras?.getString("log_params")
        extraParams = extras?.getString("gd_ext_json")
    }

    override fun onResume() {
        super.onResume()
        resumedAt = System.currentTimeMillis()
        if (isEnabled) impressionManager?.resumeImpressions()
    }

    override fun onPause() {
        super.onPause()
        if (isEnabled) impressionManager?.pauseImpressions()
        val name = getStayEventName()
        if (name.isNotEmpty() && resumedAt > 0) {
            val params = try {
                JSONObject(logParams ?: "{}")
            } catch (e: Exception) {
                JSONObject()
            }
            params.put("stay_time", System.currentTimeMillis() - resumedAt)
            AppLogNewUtils.onEventV3(name, params)
        }
        resumedAt = 0L
    }

    /** Whether a stay interval is being timed (startStayTiming), for pages that time sub-tabs. */
    var stayStarted = false

    /** When the timed stay began (ms), 0 when none is open. */
    var stayStartTime = 0L

    /** The fields of the stay event; null for none. */
    open fun getStayParams(): JSONObject? = null

    /** Whether the page's timed part is on screen. */
    open fun isTabVisible(): Boolean = true

    /** Starts timing a stay from now. */
    fun startStayTiming() {
        stayStarted = true
        stayStartTime = System.currentTimeMillis()
    }

    /** Logs the open stay (getStayEventName with getStayParams and stay_time) and closes it. */
    fun sendStayEvent() {
        val name = getStayEventName()
        if (stayStarted && stayStartTime != 0L && name.isNotEmpty()) {
            val params = getStayParams() ?: JSONObject()
            params.put("stay_time", System.currentTimeMillis() - stayStartTime)
            AppLogNewUtils.onEventV3(name, params)
        }
        stayStartTime = 0L
    }
}
