/*
 * Applies the ab_enabled flag from incoming settings to AbVersionSettings when the key is present.
 * Settings without the key leave the current value unchanged, so a partial update does not reset
 * it.
 */
package com.renrazo.dravovik.settings

import com.renrazo.base.settings.AbVersionSettings
import com.renrazo.base.settings.SettingsListener
import org.json.JSONObject

/**
 * The common part of the settings: the AB test switch.
 */
class CommonSettingsUpdater private constructor() : SettingsListener {
    override fun onSettingsChanged(jsonObject: JSONObject?) {
        if (jsonObject != null && jsonObject.has("ab_enabled")) {
            AbVersionSettings.setAbEnabled(jsonObject.optBoolean("ab_enabled"))
        }
    }

    companion object {
        @JvmField
        val instance = CommonSettingsUpdater()
    }
}
