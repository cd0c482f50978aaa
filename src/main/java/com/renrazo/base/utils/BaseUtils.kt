package com.renrazo.base.utils

import android.content.pm.PackageManager
import com.renrazo.doraemon.utility.getAppContext

/** Whether the device's vendor services (needed by the vendor's payment) are installed. */
object BaseUtils {

    private const val VENDOR_SERVICES = "com.huawei.hwid"

    @JvmStatic
    fun isAvailable(): Boolean = try {
        getAppContext().packageManager.getPackageInfo(VENDOR_SERVICES, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    } catch (e: Exception) {
        false
    }
}
