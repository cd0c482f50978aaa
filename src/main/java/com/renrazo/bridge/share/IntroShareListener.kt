package com.renrazo.bridge.share

import com.bytedance.ttnet.INetworkApi
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.dravovik.dialog.DravovikDialogHelper
import com.renrazo.share.ShareManager
import com.renrazo.share.listener.DefaultShareListener

/**
 * Reports each share once, at start or at success depending on the settings switch. On success it
 * lets the grade popup show once (setShouldShow) and closes the popup.
 */
class IntroShareListener(private val dialog: SharePopupDialog?) : DefaultShareListener() {

    override fun onShareStart(position: Int) {
        super.onShareStart(position)
        val shouldReportAfterWechatSdkCallback = AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()
        // Switch off: report when the share starts, even if it later fails.
        if (!shouldReportAfterWechatSdkCallback) {
            ShareManager.getInstance().reportShare(1, position)
        }
    }

    override fun onShareSuccess(position: Int) {
        super.onShareSuccess(position)
        DravovikDialogHelper.setShouldShow(true)
        dialog?.dismiss()
        val shouldReportAfterWechatSdkCallback = AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()
        // Switch on: report only after success. The switch is read again here rather than kept
        // from start.
        if (shouldReportAfterWechatSdkCallback)
            ShareManager.getInstance().reportShare(1, position)
    }

    override fun getNetworkApi(url: String?) =
            RetrofitCreator.createOkService(url ?: "", INetworkApi::class.java)
}
