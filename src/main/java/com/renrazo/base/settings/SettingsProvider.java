package com.renrazo.base.settings;

/** A settings group that hands out its stored value as JSON text ("{}" when none is stored). */
public interface SettingsProvider {
    String getSettingsString();
}
