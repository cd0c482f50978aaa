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

    @JvmStatic
    fun getServiceLocator(): ServiceLocator = ServiceLocator

    /** The services a page looks up by type; each is null until one is registered. */
    object ServiceLocator {
        @JvmStatic
        fun getShareModule(): com.renrazo.base.modules.ShareModule? =
            com.bytedance.frameworks.a.a.c.a(com.renrazo.base.modules.ShareModule::class.java)

        /** The account module (the signed-in state). */
        @JvmStatic
        fun getAccountService(): com.renrazo.modulemanager.modules.IAccountModule? = ModuleManager.getAccountModule()
    }
}
