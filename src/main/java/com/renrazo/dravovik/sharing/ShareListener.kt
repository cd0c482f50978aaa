/*
 * Share callback for a ShareDialog. It closes the dialog when a share finishes and reports the
 * share to ShareManager in only one of its two callbacks, at start or at finish, chosen by the
 * same server switch. It builds its network service from the given base URL.
 */
package com.renrazo.dravovik.sharing

import com.bytedance.ttnet.INetworkApi
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.share.ShareDialog
import com.renrazo.share.ShareManager
import com.renrazo.share.listener.DefaultShareListener

class ShareListener(val dialog: ShareDialog) : DefaultShareListener() {
    override fun onShareFinish(p: Int) {
        super.onShareFinish(p)
        dialog.dismiss()
        // a server switch decides whether the share is reported here or when it starts
        if (AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()) {
            ShareManager.getInstance().reportShare(3, p)
        }
    }

    override fun onShareStart(p: Int) {
        super.onShareStart(p)
        if (!AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()) {
            ShareManager.getInstance().reportShare(3, p)
        }
    }

    override fun createNetworkApi(baseUrl: String?): INetworkApi? {
        // A null base URL is passed on as an empty string.
        return RetrofitCreator.createOkService(baseUrl ?: "", INetworkApi::class.java)
    }

}
