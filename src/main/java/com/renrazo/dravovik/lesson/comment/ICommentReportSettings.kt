/*
 * Settings interface bound to the "ol_app_report_config" key, exposing that configuration as a raw
 * string.
 */
package com.renrazo.dravovik.lesson.comment

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings
import com.renrazo.base.settings.SettingsProvider

@Settings(a = "ol_app_report_config")
interface ICommentReportSettings : ISettings, SettingsProvider {
    override fun getSettingsString(): String
}
