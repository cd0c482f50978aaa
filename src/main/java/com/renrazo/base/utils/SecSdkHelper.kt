package com.renrazo.base.utils

import android.content.Context
import com.ss.android.agilelogger.ALog

/**
 * The app's side of the security SDK: it is started once with the app id, then told when the
 * device ids change (sync), of scenes to check (report) and of a switch to or from basic mode.
 * Nothing is sent from this build; the calls are kept in order in the log.
 */
object SecSdkHelper {

    private const val TAG = "SecSdkHelper"

    @Volatile
    var appId: Long = 0L
        private set

    @Volatile
    var initialized = false
        private set

    fun initSecSdk(context: Context, appId: Long) {
        this.appId = appId
        initialized = true
        ALog.i(TAG, "init aid=$appId")
    }

    fun sync() {
        if (initialized) ALog.i(TAG, "sync")
    }

    fun report(scene: String) {
        if (initialized) ALog.i(TAG, "report $scene")
    }

    fun reportModeChange() = report("mode_change")
}
