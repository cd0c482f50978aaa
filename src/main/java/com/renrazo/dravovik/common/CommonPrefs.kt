package com.renrazo.dravovik.common

import com.renrazo.modulemanager.ModuleManager

/** Per-user values pages key their caches by. */
class CommonPrefs private constructor() {

    /** The signed-in user's id, the key of that user's cached entries; null when signed out. */
    val userKey: String?
        get() = ModuleManager.getAccountModule()?.getUserId()

    companion object {
        @JvmStatic
        val instance: CommonPrefs = CommonPrefs()
    }
}
