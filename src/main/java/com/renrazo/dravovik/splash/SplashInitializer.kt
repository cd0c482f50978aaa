package com.renrazo.dravovik.splash

import com.renrazo.base.BaseApplication
import com.ss.android.agilelogger.ALog
import com.ss.android.deviceregister.DeviceRegister
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One-time splash setup once privacy is agreed: the splash request waits for a device id, so the
 * device register is started here (its id is made or loaded, and its listeners told).
 */
class SplashInitializer private constructor() {
    private val initialized = AtomicBoolean(false)

    fun init() {
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        DeviceRegister.init(BaseApplication.getAppContext())
        ALog.d("SplashInitializer", "device id: " + DeviceRegister.getDeviceId())
    }

    companion object {
        @JvmStatic
        val initializer = SplashInitializer()
    }
}
