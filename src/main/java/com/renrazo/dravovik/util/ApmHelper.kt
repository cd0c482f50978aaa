package com.renrazo.dravovik.util

import com.bytedance.article.common.monitor.MonitorContext
import com.renrazo.base.BaseApplication

/**
 * APM: the application answers the monitors' questions about the app (its MonitorContext).
 */
object ApmHelper {
    fun initApm(app: BaseApplication) {
        com.bytedance.frameworks.a.a.c.a(MonitorContext::class.java, app)
    }
}
