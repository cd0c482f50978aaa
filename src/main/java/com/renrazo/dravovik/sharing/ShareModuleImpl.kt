package com.renrazo.dravovik.sharing

import android.app.Activity
import android.app.Dialog
import com.renrazo.base.modules.ShareModule
import com.renrazo.bridge.share.ShareBridgeModule

/**
 * The share module of the web pages: the app's share bridge (app.share, app.showSharePanel, ...)
 * for the page's script, and the challenge share of a page's "challenging" template, which builds
 * the challenge image and shares it ("share") or opens the share panel with it ("showSharePanel").
 */
class ShareModuleImpl : ShareModule {

    override fun getJsHandler(): Any = ShareBridgeModule()

    override fun share(activity: Activity, func: String?, gdExtJson: String?, channelType: String?, callback: Any?) {
        // The dialog the share started from, if any, is closed once the share has finished.
        WillpowerShareHelper.shareWillpowerChallenge(activity, func ?: "", gdExtJson, channelType ?: "",
                callback as? Dialog, null)
    }
}
