package com.renrazo.dravovik.boottasks

import com.renrazo.dravovik.DravovikApplication
import com.renrazo.modulemanager.ModuleManager

/**
 * The last boot step: the home module's services are readied (the notification channel of the
 * word-search notification, and the upgrade flag of users who turned notifications off).
 */
class ServiceBootTask(private val application: DravovikApplication) : Runnable {
    override fun run() {
        ModuleManager.getHomeModule()?.isLoaded()
    }
}
