/*
 * Starts the project debug mode only in debug builds: when the module manager has a project model,
 * it opens the project, sets up analytics, then initialises it, in that order.
 */
package com.renrazo.dravovik.boottasks

import com.renrazo.dravovik.DravovikApplication
import com.renrazo.modulemanager.ModuleManager

class DebugProjectModeTask(private val application: DravovikApplication) : Runnable {

    override fun run() {

        // project 初始化
        if (!application.isDebugMode) return //非debug包不允许进入二次调试模式
        ModuleManager.getProjectModel()?.apply {
            openProject(application, "YOUR_APP_ID", "")
            setupAnalytics(application)
            init(application)
        }
    }
}
