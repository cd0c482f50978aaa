package com.renrazo.base.arch

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * A page presenter that keeps the page's log parameters (the "log_params" JSON of its extras) and,
 * when the page names a stay event, logs the time spent on the page with it each time it is left.
 */
open class BaseArchPresenter<V>(context: Context?) : AbsMvpPresenter<V>(context) {

    var logParams: String? = null

    private var resumedAt = 0L

    /** The name of the event that logs the time spent on the page; empty for none. */
    open fun getStayEventName(): String = ""

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        logParams = extras?.getString("log_params")
    }

    override fun onResume() {
        super.onResume()
        resumedAt = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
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
}
