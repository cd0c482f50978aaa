package com.renrazo.bridge.share

import com.bytedance.ttnet.INetworkApi
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.dravovik.dialog.DravovikDialogHelper
import com.renrazo.share.ShareManager
import com.renrazo.share.listener.DefaultShareListener

/**
 * Reports each share once, either at start or at success depending on the settings switch. On
 * success it also lets the grade popup show once (setShouldShow).
 */
class PopupShareListener(private val dialog: SharePopupDialog?) : DefaultShareListener() {

    override fun onShareStart(position: Int) {
        super.onShareStart(position)
        val shouldReportAfterWechatSdkCallback = AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()
        // Switch off: report when the share starts, whether or not it later succeeds.
        if (!shouldReportAfterWechatSdkCallback) {
            ShareManager.getInstance().reportShare(1, position)
        }
    }

    override fun onShareSuccess(position: Int) {
        super.onShareSuccess(position)
        DravovikDialogHelper.setShouldShow(true)
        dialog?.dismiss()
        // Switch on: report only after success. The switch is read again here rather than kept
        // from start.
        val shouldReportAfterWechatSdkCallback = AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()
        if (shouldReportAfterWechatSdkCallback)
            ShareManager.getInstance().reportShare(1, position)
    }

    override fun getNetworkApi(url: String?) =
            RetrofitCreator.createOkService(url ?: "", INetworkApi::class.java)
}
