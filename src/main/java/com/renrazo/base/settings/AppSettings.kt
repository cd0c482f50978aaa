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

    /** Whether lesson pages offer to hide and show the translations (the server's switch). */
    @JvmStatic
    fun isTranslationSwitchEnabled(): Boolean = AppSwitchSettings.isDialogueHideTranslationEnabled()

    /** Whether a lesson's sentence list follows the sentence being spoken (the server's switch). */
    @JvmStatic
    fun isAutoScrollEnabled(): Boolean = AppSwitchSettings.isLiteLessonAutoScrollEnabled()
}
