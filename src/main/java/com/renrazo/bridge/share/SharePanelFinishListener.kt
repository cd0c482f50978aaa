/*
 * Sends the same page notification as ShareFinishListener and is used for the web-content panel
 * opened by app.showSharePanel. It also dismisses that panel on success. Start, cancel and error
 * are overridden with empty bodies, and processShareContent returns null.
 */
package com.renrazo.bridge.share

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.ttnet.INetworkApi
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.share.ShareDialog
import com.renrazo.share.content.ShareContent
import com.renrazo.share.listener.DefaultShareListener
import org.json.JSONObject

class SharePanelFinishListener(private val bridgeContext: com.bytedance.sdk.bridge.model.d,
                               private val params: JSONObject?,
                               private val dialog: ShareDialog): DefaultShareListener() {

    override fun onShareSuccess(position: Int) {
        if (bridgeContext is com.bytedance.sdk.bridge.js.spec.d && bridgeContext.a() != null) {
            val eventMap = JSONObject()
            eventMap.put("params", params)
            JsbridgeEventHelper
                    .a("app.onShareFinish", eventMap, bridgeContext.a() as WebView)
        }

        // Dismissal runs even when the context is not the JS spec type or a() is null, so the
        // panel closes after every success.
        dialog.dismiss()
    }

    override fun onShareCancel(position: Int) {
    }

    override fun onShareStart(position: Int) {
    }

    override fun onShareError(position: Int, msg: String?) {
    }

    override fun getNetworkApi(url: String?) = RetrofitCreator.createOkService(url ?: "", INetworkApi::class.java)

    override fun processShareContent(content: ShareContent?): ShareContent? = null
}
