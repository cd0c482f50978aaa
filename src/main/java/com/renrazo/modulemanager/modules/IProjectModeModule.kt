/*
 * The contract ModuleManager returns from getProjectModel. It covers opening and clearing a
 * project, many state flags, host and id getters, and setters for base URL, debug mode, test mode
 * and retry count.
 */
package com.renrazo.modulemanager.modules

import android.app.Application
import android.content.Context
import com.renrazo.annotation.base.IModule
import org.json.JSONObject

interface IProjectModeModule : IModule {
    fun openProject(context: Context?, projectId: String, sessionId: String)
    fun init(application: Application)
    fun getProjectId(): String
    fun getApiHost(): String
    fun isEnabled(): Boolean
    fun isBlocked(): Boolean
    fun isProjectOpen(): Boolean
    fun isUpgraded(): Boolean
    fun isAutoPlay(): Boolean
    fun shouldShowGuide(): Boolean
    fun isTeacher(): Boolean
    fun isFirstRun(): Boolean
    fun isReady(): Boolean
    fun isPaused(): Boolean
    fun isOffline(): Boolean
    fun hasPermission(): Boolean
    fun isSyncing(): Boolean
    fun getLevel(): Int
    fun getProgressPercent(): Int
    fun isTestApiDebug(): Boolean
    fun getExtraParams(): String?
    fun setupAnalytics(application: Application)
    fun applyConfig(config: JSONObject)
    /**
     * ModuleManager.initialize calls setBaseUrl, setDebugMode(true) and setTestMode(true), in that
     * order. It does so only when debug is true and the build config has enable_boe set.
     */
    fun setBaseUrl(url: String)
    fun setDebugMode(enabled: Boolean)
    fun setRetryCount(count: Int)
    fun setTestMode(enabled: Boolean)
    fun clearProject()
    fun refreshProject()
    fun handleBackPressed(): Boolean
    fun onMainDestroy()
}
