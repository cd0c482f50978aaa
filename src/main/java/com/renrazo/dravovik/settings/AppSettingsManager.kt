package com.renrazo.dravovik.settings

import android.content.Context
import com.renrazo.base.settings.SettingsListener
import org.json.JSONObject

/**
 * The app's settings (a JSON object), kept in the "app_settings" preferences between runs. Each
 * SettingsListener registered in the multi-registry is told of them.
 */
class AppSettingsManager private constructor() {
    @Volatile
    private var settings: JSONObject = JSONObject()
    private var context: Context? = null

    /** Reads the settings kept from the last run. */
    fun loadLocal(context: Context) {
        this.context = context.applicationContext ?: context
        val text = prefs()?.getString("settings", null) ?: return
        settings = try {
            JSONObject(text)
        } catch (e: Exception) {
            JSONObject()
        }
    }

    /** Hands the current settings to every registered listener. */
    fun init() {
        notifyListeners(settings)
    }

    /** New settings replace the kept ones and go to every listener. */
    fun update(newSettings: JSONObject) {
        settings = newSettings
        prefs()?.edit()?.putString("settings", newSettings.toString())?.apply()
        notifyListeners(newSettings)
    }

    private fun notifyListeners(json: JSONObject) {
        for (listener in com.bytedance.frameworks.a.a.a_2.a(SettingsListener::class.java)) {
            listener.onSettingsChanged(json)
        }
    }

    private fun prefs() = context?.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    companion object {
        private val INSTANCE = AppSettingsManager()

        @JvmStatic
        fun getInstance(): AppSettingsManager = INSTANCE
    }
}
