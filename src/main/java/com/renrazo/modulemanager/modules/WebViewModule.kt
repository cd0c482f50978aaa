/*
 * A contract only, with no bodies: each call takes the WebView it acts on, except sendEvent and
 * postEvent, which take a Context. Bridge modules and controllers are typed as Any. The page-state
 * calls take a JSONObject that may be null, while sendEvent and postEvent require one.
 */
package com.renrazo.modulemanager.modules

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.renrazo.annotation.base.IModule
import kotlin.jvm.functions.Function5
import org.json.JSONObject

/**
 * The JS bridge of the app's web pages: attaches bridge modules and page controllers to a WebView
 * and forwards page events to the page's script.
 */
interface WebViewModule : IModule {
    fun attachBridgeModule(view: WebView, bridgeModule: Any)
    fun attachPageController(view: WebView, bridgePageController: Any)
    fun attachPageTopController(view: WebView, bridgePageTopController: Any)
    fun attachMediaModules(view: WebView)
    fun attachAllModules(view: WebView)
    fun detachBridgeModules(view: WebView)
    fun releaseResources()
    fun resetBridgeModules(view: WebView)
    fun onPageStateChange(view: WebView, json: JSONObject?)
    fun onPageInvisible(view: WebView, json: JSONObject?)
    fun onPageVisible(view: WebView, json: JSONObject?)
    fun onClickBackEvent(view: WebView, json: JSONObject?)
    /**
     * The locator takes a String and four Ints, and may answer null instead of a pair of Ints.
     */
    fun setWordLocator(view: WebView, wordLocator: Function5<String, Int, Int, Int, Int, Pair<Int, Int>?>)
    fun onAppExit()
    fun sendEvent(context: Context, event: String, params: JSONObject)
    fun postEvent(context: Context, event: String, params: JSONObject)
    /**
     * lifecycle may be null, here and in bindLifecycle.
     */
    fun interceptUrl(view: WebView, url: String, lifecycle: Lifecycle?): Boolean
    fun bindLifecycle(view: WebView, lifecycle: Lifecycle?)
}
