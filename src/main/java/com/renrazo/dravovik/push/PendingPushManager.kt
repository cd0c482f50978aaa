package com.renrazo.dravovik.push

/**
 * Push set-up that waited: a push registration held back until the device is known is made once
 * the app may use push (after the privacy agreement).
 */
class PendingPushManager private constructor() {

    fun tryConfigPendingPush() {
        PushAppLogListener.registerPushIfPending()
    }

    companion object {
        private val instance = PendingPushManager()

        @JvmStatic
        fun getInstance(): PendingPushManager = instance
    }
}
