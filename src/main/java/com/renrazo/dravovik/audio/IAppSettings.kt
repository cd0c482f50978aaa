package com.renrazo.dravovik.audio

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

/**
 * App settings of the audio player: whether playback shows the media notification.
 */
@Settings(storageKey = "module_app_settings")
interface IAppSettings : ISettings {
    val mediaNotificationEnable: Boolean
}
