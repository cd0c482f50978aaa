/*
 * A Runnable that sets up push at startup. run first calls initPushSdk and initRedBadge, then
 * registers DownloadConfigProvider with the download handler. initPushSdk wraps the application
 * and callback in a BDPushConfiguration and installs PushAppLogListener as AppLog's config update
 * listener. Later config updates can therefore trigger push registration.
 */
package com.renrazo.dravovik.push

import android.app.Application
import com.bytedance.push.BDPushConfiguration
import com.ss.android.common.applog.AppLog
import com.ss.android.download.api.config.i
import com.ss.android.downloadlib.f
import com.ss.android.newmedia.redbadge.b.a_2
import org.json.JSONObject

class PushInitTask(
        private val application: Application,
        private val iPushCallBack: PushCallback
) :
        Runnable {

    companion object {
        var fromSelfKey = "is_from_self"
        var apiHost = "https://api.lingohub.example"
    }

    private val tag: String = "PushInitTask"


    override fun run() {
        initializeAll()
        val downloadServiceHandler: f = f.a(application)
        downloadServiceHandler.a()
                .a(DownloadConfigProvider)
    }


    /**
     * Each call returns a new object shaped {"bugfix": {"switch_not_auto_boot_service": 1}}.
     */
    object DownloadConfigProvider : i {
        override fun a(): JSONObject {
            val json = JSONObject()
            val otherJson = JSONObject()
            //关闭自动拉起
            otherJson.put("switch_not_auto_boot_service", 1)
            json.put("bugfix", otherJson)
            return json
        }
    }

    private fun initializeAll() {
        initPushSdk()
        initRedBadge()
    }

    private fun initRedBadge() {
        a_2.a(application).a(true)
        // Uses the same badge settings string as RedBadgeInitTask, so change both together.
        val setting: a_2 = a_2.a(application)
        setting.a("{\"max_show_times\": 4, \"query_waiting_duration\": 30, \"strategy\": \"default_strategy\"}")
    }

    private fun initPushSdk() {
        com.bytedance.push.b_2.a().a(BDPushConfiguration(application, iPushCallBack))
        com.ss.android.pushmanager.a.b_2.a().a(application, false)
        AppLog.setConfigUpdateListener(PushAppLogListener)
    }
}
