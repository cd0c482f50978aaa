package com.renrazo.dravovik.boottasks

import android.content.Context
import com.renrazo.modulemanager.ModuleManager

/**
 * The startup module's work on the boot thread (and again when the home module refreshes).
 */
class StartupTask(private val context: Context) : Runnable {
    override fun run() {
        ModuleManager.getStartupModule()?.onStart()
    }
}
