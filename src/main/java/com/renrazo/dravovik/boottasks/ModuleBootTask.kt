package com.renrazo.dravovik.boottasks

import com.renrazo.dravovik.DravovikApplication
import com.renrazo.modulemanager.ModuleManager

/**
 * The modules that start with the application: the account module loads the signed-in account.
 */
class ModuleBootTask(private val application: DravovikApplication) : Runnable {
    override fun run() {
        ModuleManager.getAccountModule()?.init(application)
    }
}
