package com.renrazo.loader

import java.util.concurrent.ConcurrentHashMap

/**
 * Which of the app's optional modules are loaded. The modules ship inside the app, so loading one
 * makes it ready at once; a module counts as loaded from then on.
 */
object ModuleLoader {
    private val loaded = ConcurrentHashMap.newKeySet<String>()

    @JvmStatic
    fun isModuleLoaded(moduleName: String): Boolean = moduleName in loaded

    @JvmStatic
    fun loadModule(moduleName: String) {
        loaded.add(moduleName)
    }
}
