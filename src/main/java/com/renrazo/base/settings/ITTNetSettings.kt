package com.renrazo.base.settings

import com.bytedance.news.common.settings.api.annotation.Settings

/** The settings group stored under "ol_app_ttnet_config", as JSON text. */
@Settings(storageKey = "ol_app_ttnet_config")
interface ITTNetSettings : ISettings {
    override fun getSettingsString(): String
}
