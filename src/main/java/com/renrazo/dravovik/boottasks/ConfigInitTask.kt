package com.renrazo.dravovik.boottasks

import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.settings.WebSettingsUpdater

/**
 * After the async init: the web bridge takes its configuration once, before any settings change
 * updates it again.
 */
class ConfigInitTask(private val application: DravovikApplication) : Runnable {
    override fun run() {
        WebSettingsUpdater.onSettingsChanged(null)
    }
}
