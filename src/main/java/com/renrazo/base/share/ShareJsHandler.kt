package com.renrazo.base.share

import android.app.Activity
import com.renrazo.base.web.JsBridge
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import com.renrazo.share.ShareManager
import com.renrazo.share.content.ShareContentFactory
import org.json.JSONObject

/**
 * A web page's direct share: params {url, image, title, desc, moments (true: to Moments, else to a
 * chat)}; answers {"code": 1} once the share has started, 0 with no page to share from.
 */
class ShareJsHandler(private val jsBridge: JsBridge?, private val activity: Activity?) : JsBridgeHandler {

    override fun handleJsMessage(message: JsMessage?, data: JSONObject?) {
        val params = message?.params ?: JSONObject()
        if (activity == null) {
            data?.put("code", 0)
            return
        }
        val content = ShareContentFactory.createWebContent(params.optBoolean("moments"), params.optString("url"),
            params.optString("image"), params.optString("title"), params.optString("desc"))
        ShareManager.getInstance().share(activity, content, null)
        data?.put("code", 1)
    }
}
