package com.renrazo.dravovik

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Build
import com.ss.android.common.applog.TeaAgent
import com.ss.android.deviceregister.DeviceRegister

/**
 * The app's identity as the SDKs and the backend see it: channel, version names and codes, install
 * times (read from the package once, in init) and the device id (once privacy is agreed).
 */
object AppInfo {
    private var versionName: String = BuildConfig.VERSION_NAME
    private var versionCode: Int = BuildConfig.VERSION_CODE
    private var firstInstallTime: Long = 0L
    private var lastUpdateTime: Long = 0L
    private var startUpTime: Long = 0L

    fun init(app: Application) {
        startUpTime = System.currentTimeMillis()
        try {
            val info: PackageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            info.versionName?.let { versionName = it }
            versionCode = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else info.versionCode
            firstInstallTime = info.firstInstallTime
            lastUpdateTime = info.lastUpdateTime
        } catch (e: Exception) {
            // The build's own values stay.
        }
    }

    /** Device registration is started only once privacy is agreed. */
    fun initDeviceInfo(app: Application) {
        DeviceRegister.init(app)
    }

    /** The channel the package was built for. */
    fun getBuildChannel(): String = BuildConfig.FLAVOR

    /** The channel reported to the SDKs (the build channel). */
    fun getChannel(): String = getBuildChannel()

    fun getVersionName(): String = versionName

    fun getPackageVersionName(): String = versionName

    fun getReleaseBuild(): String = BuildConfig.BUILD_TYPE

    /**
     * The version as a number: each part of the version name takes two digits, so "1.0.5" gives
     * 10005 and "6.8.0" gives 60800.
     */
    fun getSsVersionCode(): Int {
        val parts = versionName.split(".").map { it.toIntOrNull() ?: 0 } + listOf(0, 0, 0)
        return parts[0] * 10000 + parts[1] * 100 + parts[2]
    }

    fun getUpdateVersionCode(): Int = getSsVersionCode()

    /** The manifest's version code. */
    fun getVersionCode(): Int = versionCode

    fun getDeviceId2(): String? = TeaAgent.getServerDeviceId()

    fun getFirstInstallTime(): Long = firstInstallTime

    fun getLastUpdateTime(): Long = lastUpdateTime

    fun getStartUpTime(): Long = startUpTime
}
