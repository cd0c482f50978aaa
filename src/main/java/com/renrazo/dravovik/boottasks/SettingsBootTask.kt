package com.renrazo.dravovik.boottasks

import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.settings.AppSettingsManager

/**
 * Loads the settings kept from the last run, so they can be read before any request.
 */
class SettingsBootTask(private val application: DravovikApplication) : Runnable {
    override fun run() {
        AppSettingsManager.getInstance().loadLocal(application)
    }
}
