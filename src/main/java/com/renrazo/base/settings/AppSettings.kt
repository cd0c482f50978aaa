package com.renrazo.base.settings

import com.renrazo.modulemanager.ModuleManager

/** App-wide switches and state that pages read in one place. */
object AppSettings {

    @JvmStatic
    val instance: AppSettings
        get() = this

    /** Shares are logged once the share SDK reports completion (else at the tap). */
    val isShareEnabled: Boolean
        get() = AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()

    val isLoggedIn: Boolean
        get() = ModuleManager.getAccountModule()?.isLoggedIn() == true
}
