package com.renrazo.dravovik.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

/**
 * The main tab configuration of the settings, as raw JSON text.
 */
@Settings(storageKey = "module_main_tab_settings")
interface IMainTabSettings : ISettings {
    fun getSettingsString(): String
}
