package com.renrazo.base.modules

import android.app.Activity

/** Installs a downloaded package once the user lets the app install packages. */
interface InstallService {
    fun onInstallPermissionGranted(activity: Activity)
}
