package com.renrazo.base.settings

import com.bytedance.news.common.settings.api.annotation.Settings

/** The settings group stored under "ol_app_switch_config", as JSON text. */
@Settings(storageKey = "ol_app_switch_config")
interface IAppSwitchSettings : ISettings {
    override fun getSettingsString(): String
}
