package com.renrazo.dravovik.boottasks

import com.renrazo.dravovik.DravovikApplication
import com.ss.android.deviceregister.DeviceRegister

/**
 * The app log's start: the device register starts and tells the application when the device id
 * is loaded or made (DravovikApplication.onDidLoadLocally / onRemoteConfigUpdate).
 */
class BootTaskHelper(private val application: DravovikApplication) : Runnable {
    override fun run() {
        DeviceRegister.init(application)
        DeviceRegister.addOnDeviceConfigUpdateListener(application)
        started = true
        // Asking for the id loads or makes it, and the listeners hear of it.
        DeviceRegister.getDeviceId()
    }

    companion object {
        @Volatile
        private var started = false

        /** Whether the app log has started. */
        @JvmStatic
        fun isEnabled(): Boolean = started
    }
}
