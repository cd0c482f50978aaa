package com.renrazo.base.settings

/** A settings group that hands out its stored value as JSON text ("{}" when none is stored). */
interface SettingsProvider {
    fun getSettingsString(): String
}
