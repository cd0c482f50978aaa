package com.renrazo.base.web

import com.renrazo.bridge.BridgeRegistry

/**
 * The web pages' JS bridge set-up. The boot thread readies it (initWebBridge); once the remote
 * config has come, the Application gives it the app id and registers the app's bridge modules
 * (register), once per process.
 */
object WebBridgeHolder {

    @Volatile
    var aid: Int = 0
        private set

    @Volatile
    var isInitialized = false
        private set

    @Volatile
    var isRegistered = false
        private set

    fun setAid(aid: Int) {
        this.aid = aid
    }

    fun initWebBridge() {
        isInitialized = true
    }

    @Synchronized
    fun register() {
        if (isRegistered) return
        BridgeRegistry.registerBridges()
        isRegistered = true
    }
}
