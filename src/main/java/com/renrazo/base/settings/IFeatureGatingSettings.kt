package com.renrazo.base.settings

import com.bytedance.news.common.settings.api.annotation.Settings

/** The settings group stored under "feature_gating", as JSON text. */
@Settings(storageKey = "feature_gating")
interface IFeatureGatingSettings : ISettings {
    override fun getSettingsString(): String
}
