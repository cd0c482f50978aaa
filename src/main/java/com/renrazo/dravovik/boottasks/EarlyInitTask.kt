package com.renrazo.dravovik.boottasks

import androidx.appcompat.app.AppCompatDelegate
import com.bytedance.common.utility.DarkModeUtils
import com.renrazo.dravovik.DravovikApplication

/**
 * First step after the base onCreate: the night mode, so that the first page inflates with the
 * right theme. With dark mode switched on the app follows the system, otherwise it stays light.
 */
class EarlyInitTask(private val application: DravovikApplication) : Runnable {
    override fun run() {
        AppCompatDelegate.setDefaultNightMode(
                if (DarkModeUtils.isDarkModeEnabled()) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else AppCompatDelegate.MODE_NIGHT_NO)
    }
}
