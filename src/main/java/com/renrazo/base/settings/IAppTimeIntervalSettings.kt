package com.renrazo.base.settings

import com.bytedance.news.common.settings.api.annotation.Settings

/** The settings group stored under "ol_app_time_interval_config", as JSON text. */
@Settings(storageKey = "ol_app_time_interval_config")
interface IAppTimeIntervalSettings : ISettings {
    override fun getSettingsString(): String
}
