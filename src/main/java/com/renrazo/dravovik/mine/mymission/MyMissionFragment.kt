package com.renrazo.dravovik.mine.mymission

import android.text.TextUtils
import android.view.View
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppModuleRegistry
import com.renrazo.base.event.ImageShareEvent
import com.renrazo.base.modules.ShareModule
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import com.renrazo.dravovik.wschannelhandler.WsChannelHandler
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

@RouteFragment
class MyMissionFragment : CommonWebFragment(), JsBridgeHandler {
    private val shareModule: ShareModule?

    init {
        // If no share module is registered, no JS handler is added and shares from handleJsMessage
        // do nothing.
        shareModule = AppModuleRegistry.ServiceLocator.getShareModule()
    }

    // The page's web view is made in setupView, so its bridge and handlers join it here.
    override fun loadPage(rootView: View?) {
        super.loadPage(rootView)
        shareModule?.let {
            webViewWrapper?.addBridge(it.getJsHandler())
        }
        // The page's "share" and "showSharePanel" calls land in handleJsMessage.
        webViewWrapper?.registerHandler("share", this)
        webViewWrapper?.registerHandler("showSharePanel", this)
        BusProvider.register(this)
    }

    // Challenge templates without an image url are shared through the share module
    @Deprecated("")
    override fun handleJsMessage(jsMessage: JsMessage?, result: JSONObject?) {
        if (activity == null || jsMessage == null) {
            return
        }
        val func = jsMessage.func
        val imgUrl = jsMessage.params?.optString("url")
        val templateType = jsMessage.params?.optString("templateType")
        if (TextUtils.isEmpty(imgUrl) && TextUtils.equals("challenging", templateType)) {
            val gdExtJson = jsMessage.params?.optString("gd_ext_json")
            var channelType = jsMessage.params?.optString("platform")
            // optString never returns null for a missing key. The fallback only matters when
            // params itself is null.
            channelType = channelType ?: ""
            activity?.let { shareModule?.share(it, func, gdExtJson, channelType, null) }
        }
    }

    @Subscriber
    fun onImageShareSuccessEvent(event: ImageShareEvent) {
        // Only platforms 3 and 4 reload the page after a share. Other platforms leave it as it is.
        if (event.platform == "3"
            || event.platform == "4"
        )
            // The page's own url, as its presenter holds it.
            webViewWrapper?.getWebView()?.loadUrl(getPresenter().getUrl())
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume keeps the handler tied to the activity currently showing this
        // fragment.
        WsChannelHandler.getInstance()?.bindActivity(activity!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }
}
