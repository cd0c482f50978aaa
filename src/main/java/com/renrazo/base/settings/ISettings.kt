package com.renrazo.base.settings

/** The app's settings groups: a settings interface of the settings SDK that gives its JSON text. */
interface ISettings : com.bytedance.news.common.settings.api.annotation.ISettings, SettingsProvider
