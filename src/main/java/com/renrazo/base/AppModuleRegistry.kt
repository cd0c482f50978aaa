package com.renrazo.base

import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IDebugModule

/** The app's modules as the base layer reaches them (through ModuleManager); each may be null. */
object AppModuleRegistry {

    /** The debug module (the web pages' extra request headers in debug mode). */
    @JvmStatic
    fun getMService(): IDebugModule? = ModuleManager.getDebugModule()

    @JvmStatic
    fun getDebugModule(): IDebugModule? = ModuleManager.getDebugModule()
}
