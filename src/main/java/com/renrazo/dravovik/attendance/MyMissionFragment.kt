/*
 * A web fragment for a mission page that adds share handlers to its page's JS bridge and reloads
 * the page after certain image shares. onViewCreated registers the "share" and "showSharePanel"
 * handlers plus a WebBridgeHandler and subscribes to the message bus. onDestroy unsubscribes, so
 * onImageShareSuccessEvent receives events only between those two calls. onResume binds the
 * WsChannelHandler instance to the host activity each time the fragment resumes, and onDestroyView
 * empties the cache map.
 */
package com.renrazo.dravovik.attendance

import android.text.TextUtils
import android.view.View

import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.event.ImageShareEvent
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.WebPageConfig
import com.renrazo.base.web.JsBridgeListener
import com.renrazo.base.web.JsMessage
import com.renrazo.dravovik.jsbridge.ShareHandler
import com.renrazo.dravovik.jsbridge.ShowSharePanelHandler
import com.renrazo.dravovik.jsbridge.WebBridgeHandler
import com.renrazo.dravovik.wschannelhandler.WsChannelHandler
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

import java.util.HashMap

import org.json.JSONObject

@RouteFragment
class MyMissionFragment : CommonWebFragment() , JsBridgeListener  {

    /**
     * Nullable map; clearCache does nothing while it is null.
     */
    private var cache: HashMap<Any?, Any?>? = null

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    }

    /**
     * Each method with this guard first asks PatchProxy.isSupport whether changeQuickRedirect
     * takes the call; if it does, the call goes to accessDispatch and the body below is skipped.
     */
    override fun onViewCreated(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 11020, arrayOf<Class<*>?>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 11020, arrayOf<Class<*>?>(View::class.java), Void.TYPE)
            return
        }
        super.onViewCreated(view)
        // Both handlers are built with the wrapper's JS bridge and the host activity; if the
        // wrapper is null, these registrations are skipped.
        getWebViewWrapper()?.registerJsHandler("share", ShareHandler(getWebViewWrapper()?.getJsBridge(),activity))
        getWebViewWrapper()?.registerJsHandler("showSharePanel", ShowSharePanelHandler(getWebViewWrapper()?.getJsBridge(),activity))
        getWebViewWrapper()?.addBridgeHandler(WebBridgeHandler())
        BusProvider.register(this)
    }

    @Deprecated("")
    override fun onWebEvent(message: JsMessage?, jsonObject: JSONObject?) {
        if (activity == null || message == null) {
            return
        }
        val func = message.func
        val params = message.params
        val url = params?.optString("url") //如果url有值，这里不需要特殊处理。
        val templateType = message.params?.optString("templateType")

        // Shares only when params has no url and templateType is "challenging". optString yields
        // an empty string for a missing key, and null params leave url null, which also counts as
        // empty. For example, params {"templateType":"challenging","platform":"p"} go to
        // shareChallenge with platform "p", while any message with a non-empty url is ignored
        // here.
        if (TextUtils.isEmpty(url) && TextUtils.equals("challenging", templateType)) {
            val gdExtJson = message.params?.optString("gd_ext_json")
            val platform = message.params?.optString("platform")
            // A null platform is passed on as an empty string.
            activity?.let { ChallengeShareHelper.shareChallenge(it, func, gdExtJson, platform ?:"", null) }
        }

    }
    @Subscriber
    fun onImageShareSuccessEvent(event: ImageShareEvent) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 11021, arrayOf<Class<*>?>(ImageShareEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 11021, arrayOf<Class<*>?>(ImageShareEvent::class.java), Void.TYPE)
            return
        }
        // Share types 3 and 4 reload the page's configured URL in the web view; other types change
        // nothing. getPageConfig must return a WebPageConfig for the cast to succeed.
        if (event.getShareType() == 3 || event.getShareType() == 4) {
            getWebViewWrapper()?.getWebView()?.loadUrl((getPageConfig() as WebPageConfig).getUrl())
        }
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11022, arrayOfNulls<Class<*>?>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11022, arrayOfNulls<Class<*>?>(0), Void.TYPE)
            return
        }
        super.onResume()
        val kyWsChannelHandler = WsChannelHandler.getInstance()
        // activity!! throws if the fragment is not attached when it resumes.
        kyWsChannelHandler?.bindActivity(activity!!)
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11023, arrayOfNulls<Class<*>?>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11023, arrayOfNulls<Class<*>?>(0), Void.TYPE)
            return
        }
        super.onDestroy()
        BusProvider.unregister(this)
    }

    fun clearCache() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11025, arrayOfNulls<Class<*>?>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11025, arrayOfNulls<Class<*>?>(0), Void.TYPE)
            return
        }

        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
