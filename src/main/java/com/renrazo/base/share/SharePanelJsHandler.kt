package com.renrazo.base.share

import android.app.Activity
import com.renrazo.base.web.JsBridge
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import com.renrazo.dravovik.sharing.ShareListener
import com.renrazo.share.ShareDialog
import com.renrazo.share.content.ShareContentFactory
import org.json.JSONObject

/**
 * Opens the share panel for what a web page gives: params {url, image, title, desc, panel_title};
 * answers {"code": 1} once the panel is shown, 0 with no page to show it on.
 */
class SharePanelJsHandler(private val jsBridge: JsBridge?, private val activity: Activity?) : JsBridgeHandler {

    override fun handleJsMessage(message: JsMessage?, data: JSONObject?) {
        val params = message?.params ?: JSONObject()
        val host = activity
        if (host == null || host.isFinishing) {
            data?.put("code", 0)
            return
        }
        val content = ShareContentFactory.createWebContent(false, params.optString("url"),
            params.optString("image"), params.optString("title"), params.optString("desc"))
        ShareDialog(host, content, params.optJSONObject("ext_json"), params.optString("panel_title", null))
            .apply { shareListener = ShareListener(this) }.show()
        data?.put("code", 1)
    }
}
