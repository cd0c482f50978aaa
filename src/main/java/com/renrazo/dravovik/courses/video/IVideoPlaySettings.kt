/*
 * Declares the settings contract stored under the "ol_app_video_config" key, which exposes the
 * stored settings as a raw string.
 */
package com.renrazo.dravovik.courses.video

import com.renrazo.base.settings.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings
import com.renrazo.base.settings.SettingsProvider

@Settings(storageKey = "ol_app_video_config")
interface IVideoPlaySettings : ISettings, SettingsProvider {
    override fun getSettingsString(): String
}
