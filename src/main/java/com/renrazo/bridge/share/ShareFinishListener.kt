/*
 * Notifies the web page when a direct web share from app.share succeeds. onShareSuccess wraps the
 * original bridge params under the key params and sends them, with the event name
 * app.onShareFinish, to the context's WebView. Start, cancel and error do nothing, and
 * processShareContent returns null for any content.
 */
package com.renrazo.bridge.share

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.ttnet.INetworkApi
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.share.content.ShareContent
import com.renrazo.share.listener.ShareActionListener
import org.json.JSONObject

class ShareFinishListener(private val bridgeContext: com.bytedance.sdk.bridge.model.d,
                          private val params: JSONObject?): ShareActionListener {

    override fun onShareSuccess(position: Int) {
        // Only JS spec contexts whose a() is non-null are notified; with any other context,
        // success does nothing.
        if (bridgeContext is com.bytedance.sdk.bridge.js.spec.d && bridgeContext.a() != null) {
            val eventMap = JSONObject()
            eventMap.put("params", params)
            JsbridgeEventHelper
                    .a("app.onShareFinish", eventMap, bridgeContext.a() as WebView)

        }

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
