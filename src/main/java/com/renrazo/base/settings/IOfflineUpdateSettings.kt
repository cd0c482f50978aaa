package com.renrazo.base.settings

import com.bytedance.news.common.settings.api.annotation.Settings

/** The settings group stored under "ol_app_offline_update_config", as JSON text. */
@Settings(storageKey = "ol_app_offline_update_config")
interface IOfflineUpdateSettings : ISettings {
    override fun getSettingsString(): String
}
