package com.renrazo.modulemanager.modules

import com.renrazo.annotation.base.IModule

/**
 * Reached through ModuleManager.getDebugModule, which may return null.
 */
interface IDebugModule : IModule {
    fun logError(message: String)
    fun log(message: String)
    fun enable()

    /** Extra request headers (a JSON object of strings) for the web pages in debug mode, or null. */
    fun getWebHeaders(): String? = null
}
