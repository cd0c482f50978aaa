package com.renrazo.dravovik.boottasks

import com.renrazo.dravovik.DravovikApplication
import com.renrazo.modulemanager.modules.PushModule

/**
 * Push: a push that arrived before the app was running is configured once the push module is there.
 */
class PushBootTask(private val application: DravovikApplication) : Runnable {
    override fun run() {
        com.bytedance.frameworks.a.a.c.a(PushModule::class.java)?.tryConfigPendingPush()
    }
}
