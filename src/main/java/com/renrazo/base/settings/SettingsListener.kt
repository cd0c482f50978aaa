package com.renrazo.base.settings

import org.json.JSONObject

/** Told when the app's settings have been fetched anew, with the whole settings object. */
interface SettingsListener {
    fun onSettingsChanged(jsonObject: JSONObject?)
}
