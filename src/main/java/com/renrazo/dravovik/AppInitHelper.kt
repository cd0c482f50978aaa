package com.renrazo.dravovik

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.dravovik.splash.ui.PrivacySettings
import com.renrazo.modulemanager.modules.PushModule
import com.ss.android.agilelogger.ALog
import com.ss.android.common.AppContext
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.util.IntentUtils
import org.json.JSONObject

/**
 * Start-up steps of the Application that have no task class of their own.
 */
object AppInitHelper {
    private const val TAG = "AppInitHelper"

    /** The keys of the app at the WeChat and share platforms; this build carries none. */
    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    private const val SHARE_APP_KEY = "YOUR_SHARE_APP_KEY"

    /** This build bundles no plugins; the plugin host has nothing to load. */
    fun initPlugin(app: Application) {
        ALog.i(TAG, "initPlugin: no bundled plugins for " + app.packageName)
    }

    /**
     * WebView set-up: from Android 9 each process that uses WebView needs its own data directory,
     * so a process other than the main one takes its name as the suffix.
     */
    fun runBootTasks(app: Application) {
        if (Build.VERSION.SDK_INT >= 28 && !IntentUtils.isMainProcess(app)) {
            val processName = IntentUtils.getCurProcessName(app)
            if (!processName.isNullOrEmpty()) {
                try {
                    WebView.setDataDirectorySuffix(processName.substringAfterLast(':'))
                } catch (e: Throwable) {
                    ALog.e(TAG, "setDataDirectorySuffix", e)
                }
            }
        }
    }

    /** Web pages can be inspected in debug builds. */
    fun initWebViewMonitor(app: BaseApplication) {
        try {
            WebView.setWebContentsDebuggingEnabled(app.isDebugMode)
        } catch (e: Throwable) {
            ALog.e(TAG, "initWebViewMonitor", e)
        }
    }

    /** The application answers the SDKs' questions about the app (aid, version, channel). */
    fun registerAppInfoProvider() {
        com.bytedance.frameworks.a.a.c.a(AppContext::class.java, BaseApplication.getApp())
    }

    /** Push set-up, by the push module when the build has one: push starts, then a held-back registration. */
    fun runInitTasks(app: Application) {
        val pushModule = com.bytedance.frameworks.a.a.c.a(PushModule::class.java)
        ALog.i(TAG, "runInitTasks: push module " + pushModule + " in " + app.packageName)
        // The app answers the push SDK's questions about its links (SelfSchemeHandler).
        pushModule?.initPush(app, SelfSchemeHandler())
        pushModule?.tryConfigPendingPush()
    }

    /** Runs once the device id is known: the launch is logged with it. */
    fun runDeferredTasks() {
        AppLogNewUtils.onEventV3("launch_log", JSONObject().put("device_id", TeaAgent.getServerDeviceId()))
    }

    /** A step of the boot thread that has nothing to do in this build. */
    fun placeholder() {
    }

    /** Whether the once-only SDK set-up may run now: not yet done, and privacy agreed. */
    fun isEnabled(app: Application, done: Boolean): Boolean {
        return !done && !PrivacySettings.shouldShowPrivacy() && IntentUtils.isMainProcess(app)
    }

    /**
     * Crashes are logged with the version, channel and build before the default handler takes
     * them.
     */
    fun initCrashMonitor(app: Application, updateVersionCode: Int, channel: String?, releaseBuild: String?) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is CrashLogger) {
            return
        }
        Thread.setDefaultUncaughtExceptionHandler(CrashLogger(previous,
                app.packageName + " " + updateVersionCode + " " + channel + " " + releaseBuild))
    }

    /** The app's badge count goes back to 0 when the app leaves the foreground. */
    fun clearBadge() {
        SPUtils.getInstance(BaseApplication.getAppContext(), "app_setting").put("badge_count", 0)
    }

    fun getWechatAppId(): String = WECHAT_APP_ID

    fun getAppKey(): String = SHARE_APP_KEY

    private class CrashLogger(private val previous: Thread.UncaughtExceptionHandler?, private val app: String)
        : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            ALog.e(TAG, "crash in " + t.name + " (" + app + ")", e)
            previous?.uncaughtException(t, e)
        }
    }
}
