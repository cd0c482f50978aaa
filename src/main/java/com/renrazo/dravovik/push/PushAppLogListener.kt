/*
 * Listens for AppLog config updates, and on each one starts a task that passes the device, install
 * and client ids to the push SDK entry point. While the app_function_mode preference marks basic
 * function mode, registration is skipped and the skip is remembered in pendingRegister. A later
 * registerPushIfPending call then runs registration once and clears the flag.
 */
package com.renrazo.dravovik.push

import com.bytedance.push.b_2
import com.renrazo.doraemon.CommonApplication
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.ss.android.common.applog.AppLog
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

object PushAppLogListener: AppLog.ConfigUpdateListenerEnhanced {
    override fun onRemoteConfigUpdate(success: Boolean) {
    }

    override fun handleConfigUpdate(config: JSONObject) {

    }

    /**
     * 配置更新后，在后台线程注册推送
     */
    override fun onConfigUpdate() {
        RegisterPushTask().start()
    }

    /**
     * getAndSet clears the flag atomically, so concurrent callers register at most once per skip.
     */
    private val pendingRegister = AtomicBoolean(false)

    class RegisterPushTask: com.bytedance.common.utility.b.c() {
        override fun run() {
            PushAppLogListener.registerPush()
        }
    }

    /**
     * 若有待执行的推送注册，则执行注册
     */
    fun registerPushIfPending() {
        if (pendingRegister.getAndSet(false)) {
            registerPush()
        }
    }

    private fun registerPush() {
        // If basic mode is still on when registerPushIfPending runs, the flag is set again and
        // registration keeps waiting.
        if (SPUtils.getInstance(getAppContext(), "app_function_mode").getBoolean("is_basic_function_mode", false)) {
            pendingRegister.set(true)
            return
        }
        val deviceId = AppLog.getServerDeviceId()
        val iid = AppLog.getInstallId()
        val sd = AppLog.getClientId()
        b_2.a().a(deviceId, iid, sd)
    }

    /**
     * 设置推送 SDK 的 app data
     */
    fun setAppData(appData: JSONObject) {
        b_2.a().a(CommonApplication.getAppContext(), appData)
    }
}
