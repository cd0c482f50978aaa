package com.renrazo.dravovik.settings

import com.renrazo.base.settings.SettingsListener
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import org.json.JSONObject

/**
 * Keeps the main-tab configuration of the app settings ("ol_app_main_tab_config") where the app
 * reads its settings ("app_setting" preferences).
 */
class AppSettingsUpdater private constructor() : SettingsListener {
    override fun onSettingsChanged(jsonObject: JSONObject?) {
        val tabConfig = jsonObject?.optJSONObject("ol_app_main_tab_config") ?: return
        SPUtils.getInstance(getAppContext(), "app_setting").put("ol_app_main_tab_config", tabConfig.toString())
    }

    companion object {
        @JvmField
        val instance = AppSettingsUpdater()
    }
}
