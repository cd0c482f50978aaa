/*
 * Loads a web page as the base fragment does, then exposes sharing to it through "share" and
 * "showSharePanel" JS handlers plus a bridge module, all tied to the page's JS bridge and the host
 * activity.
 */
package com.renrazo.dravovik.attendance

import android.view.View

import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.share.ShareJsHandler
import com.renrazo.base.share.SharePanelJsHandler
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.bridge_js.handler.BridgeJsHandler

@RouteFragment
class WillChallengeSuccessFragment : CommonWebFragment() {

    override fun loadPage(rootView: View?) {
        super.loadPage(rootView)

        webViewWrapper?.registerHandler("share", ShareJsHandler(webViewWrapper?.getJsBridge(), activity))
        webViewWrapper?.registerHandler("showSharePanel", SharePanelJsHandler(webViewWrapper?.getJsBridge(), activity))
        webViewWrapper?.registerModule(BridgeJsHandler())
    }
}
