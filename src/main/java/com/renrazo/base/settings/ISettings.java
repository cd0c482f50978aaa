package com.renrazo.base.settings;

/** The app's settings groups: a settings interface of the settings SDK that gives its JSON text. */
public interface ISettings extends com.bytedance.news.common.settings.api.annotation.ISettings, SettingsProvider {
}
