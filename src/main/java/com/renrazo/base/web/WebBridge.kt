package com.renrazo.base.web

/**
 * The web bridge's configuration, taken from the settings: the app id the bridge works for
 * (updateConfig), and a refresh that the pages read before their next bridge call.
 */
object WebBridge {

    /** The app id the bridge works for. */
    @Volatile
    var aid = 0
        private set

    /** Bumped by each refresh; a page compares it with the one it last read. */
    @Volatile
    var configVersion = 0
        private set

    /** The app's channel: offline web resources are kept per channel. */
    fun getChannel(): String = com.renrazo.dravovik.AppInfo.getChannel()

    fun updateConfig(aid: Int) {
        this.aid = aid
    }

    @Synchronized
    fun refreshConfig() {
        configVersion++
    }
}
