/*
 * Implements WebViewModule in two parts: init configures the bridge SDK and the payment manager
 * once, and the rest of the class keeps, for each WebView, a list of the bridge module objects
 * attached to it. Every attach path (page controllers, media modules, the full set) goes through
 * attachBridgeModule, which passes the module to the SDK and appends it to that view's list in
 * bridgeModulesByView. detachBridgeModules, resetBridgeModules and setWordLocator all read that
 * same list, so they only see modules attached through this class. Page events become named bridge
 * events sent to the view, and logging, URL interception and lifecycle binding pass straight
 * through to other components.
 */
package com.renrazo.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.bytedance.sdk.bridge.e
import com.bytedance.sdk.bridge.js.auth.c
import com.bytedance.sdk.bridge.js.auth.d
import com.bytedance.sdk.bridge.js.auth.g
import com.bytedance.sdk.bridge.js.auth.i
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.renrazo.base.BaseApplication
import com.renrazo.base.web.BridgePageController
import com.renrazo.base.web.BridgePageTopController
import com.renrazo.bridge.ailab.AILabBridge
import com.renrazo.bridge.device.DeviceBridgeModule
import com.renrazo.bridge.feedback.FeedbackBridgeModule
import com.renrazo.bridge.tracker.ThirdPartyLogger
import com.renrazo.bridge.media.OralTestingBridgeModule
import com.renrazo.bridge.media.SpeechSynthesisBridgeModule
import com.renrazo.bridge.navigation.NavigationBridgeModule
import com.renrazo.bridge.page.PageController
import com.renrazo.bridge.reading.ReadingGradeBridge
import com.renrazo.bridge.share.ShareBridgeModule
import com.renrazo.bridge.share.ShareStatusModule
import com.renrazo.bridge.storage.KeyValueBridgeModule
import com.renrazo.bridge.storage.StorageBridgeModule
import com.renrazo.bridge.toppage.TopPageController
import com.renrazo.bridge.view.ViewBridgeModule
import com.renrazo.bridge.wemeet.CalendarBridge
import com.renrazo.bridge.word.WordLocatorBridgeModule
import com.renrazo.doraemon.CommonApplication
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.WebViewModule
import com.renrazo.payment.CashierPayManager
import kotlin.jvm.functions.Function5
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * JSBridge模块默认实现
 */
class WebBridgeModule : WebViewModule {

    /**
     * key: WebView实例
     * value: 跟WebView绑定的Module实例列表
     */
    private val bridgeModulesByView: ConcurrentHashMap<WebView, CopyOnWriteArrayList<Any>> =
        ConcurrentHashMap<WebView, CopyOnWriteArrayList<Any>>()

    /**
     * Must run before any view attaches modules. It builds the SDK config from the app's debug
     * flag and application context, installs the URL check below, configures the payment manager
     * for a debug or release API host, and finally registers the page-state handler.
     */
    @SuppressLint("JavascriptInterface")
    override fun init() {
        val config = com.bytedance.sdk.bridge.b_2.a_2()
            .a(BaseApplication.getApp().isDebugMode())
            .a("openlanguage")
            .b(true)
            .a(true)
            .a(BaseApplication.getApp().applicationContext)
            .a()
        e.a.a(config)
        com.bytedance.sdk.bridge.js.b.b_2.a.a(true)
        com.bytedance.sdk.bridge.js.b.b_2.a.b().add(d.b)
        //设置全局jsbridge的域名白名单
        c.b.a(MobileUrlAuth())
        val mJsbConfig = com.bytedance.sdk.bridge.js.auth.e.a().a(i.a())
        com.bytedance.sdk.bridge.js.b_2.b.a(mJsbConfig)

        ModuleManager.getRecordModule()?.onAppExit()

        // A missing project model counts as non-debug, so the release host is used. Only an
        // explicit true from isTestApiDebug selects the test host.
        val isDebug: Boolean = ModuleManager.getProjectModel()?.isTestApiDebug() ?: false
        val domain = if (isDebug) {
            "https://boeapi.demo-school.example"
        } else {
            "https://api.demo-school.example"
        }
        CashierPayManager.configure(
            CommonApplication.getAppContext(),
            isDebug,
            domain,
            ThirdPartyLogger.paymentLogger()
        )
        PageStateChangeHandler.register()
    }

    /**
     * Used as the global URL check installed in init.
     */
    class MobileUrlAuth : g() {
        override fun a(url: String?): Boolean {
            // matches must fit the whole string, so the fixed https host may only be followed by
            // nothing or by a part starting with /, ? or #. The host followed directly by a dot or
            // a letter fails, as does any other scheme, and a null URL returns false.
            return url?.matches(Regex(pattern = "https://m\\.demo-school\\.example([/?#].*)?")) ?: false
        }
    }

    /**
     * Creates the view's list on the first attach. The SDK call comes before the append, and
     * detachBridgeModules and resetBridgeModules later iterate only this list, so a module
     * attached any other way is invisible to them.
     */
    override fun attachBridgeModule(
        view: WebView,
        bridgeModule: Any
    ) {
        com.bytedance.sdk.bridge.js.b_2.b.a(bridgeModule, view)
        var list = bridgeModulesByView[view]
        if (list == null) {
            list = CopyOnWriteArrayList()
            bridgeModulesByView[view] = list
        }
        list.add(bridgeModule)
    }

    override fun attachPageController(view: WebView, bridgePageController: Any) {
        val pageController = PageController()
        // When the argument is not a BridgePageController, an unbound PageController is still
        // attached.
        if (bridgePageController is BridgePageController) {
            pageController.bind(bridgePageController)
        }
        attachBridgeModule(view, pageController)
    }

    override fun attachPageTopController(view: WebView, bridgePageTopController: Any) {
        val topPageController = TopPageController()
        // As above, a TopPageController is attached even when there is nothing to bind it to.
        if (bridgePageTopController is BridgePageTopController) {
            topPageController.bind(bridgePageTopController)
        }
        attachBridgeModule(view, topPageController)
    }

    override fun attachMediaModules(view: WebView) {
        attachBridgeModule(view, SpeechSynthesisBridgeModule())
    }

    @SuppressLint("JavascriptInterface")
    override fun attachAllModules(view: WebView) {
        attachBridgeModule(view, OralTestingBridgeModule())
        attachBridgeModule(view, ShareBridgeModule())
        attachBridgeModule(view, KeyValueBridgeModule())
        attachBridgeModule(view, StorageBridgeModule())
        attachBridgeModule(view, DeviceBridgeModule())
        attachBridgeModule(view, NavigationBridgeModule())
        attachBridgeModule(view, CalendarBridge())

        val wordLocatorBridge = WordLocatorBridgeModule()
        // This default locator ignores every argument except the third. It returns the WebView's
        // current on-screen y paired with wordTop: a WebView drawn at screen y 240 with wordTop 80
        // gives Pair(240, 80). The location is read on each call, so the result follows the view
        // as it moves.
        wordLocatorBridge.wordLocator = { _, _, wordTop, _, _ ->
            val webViewXY = IntArray(2)
            view.getLocationOnScreen(webViewXY)
            Pair(webViewXY[1], wordTop)
        }
        attachBridgeModule(view, wordLocatorBridge)

        attachBridgeModule(view, ReadingGradeBridge())
        attachBridgeModule(view, ViewBridgeModule())

        attachBridgeModule(view, FeedbackBridgeModule())
        attachBridgeModule(view, AILabBridge())
    }

    override fun detachBridgeModules(view: WebView) {
        // unregister every module attached to this view, then forget the view
        val moduleList = bridgeModulesByView[view]
        moduleList?.forEach { module ->
            com.bytedance.sdk.bridge.js.b_2.b.b(module, view)
        }
        // For a view that was never attached, moduleList is null and remove finds nothing, so
        // every step here does nothing.
        moduleList?.clear()
        bridgeModulesByView.remove(view)
    }

    /**
     * Only the payment manager is released; per-view module lists are left to detachBridgeModules.
     */
    override fun releaseResources() {
        CashierPayManager.release()
    }

    /**
     * Both branches end by attaching one new ShareStatusModule, so each call adds another entry.
     * When a list already exists, each ShareBridgeModule in it is first passed to the SDK call but
     * stays in the list.
     */
    override fun resetBridgeModules(view: WebView) {
        val moduleList = bridgeModulesByView[view]
        if (moduleList == null) {
            // The empty list is stored first, and attachBridgeModule then finds it and appends to
            // it.
            val newList = CopyOnWriteArrayList<Any>()
            bridgeModulesByView[view] = newList
            attachBridgeModule(view, ShareStatusModule())
        } else {
            moduleList.forEach {
                if (it is ShareBridgeModule) {
                    com.bytedance.sdk.bridge.js.b_2.b.c(it, view)
                }
            }
            attachBridgeModule(view, ShareStatusModule())
        }
    }

    override fun onPageStateChange(view: WebView, json: JSONObject?) {
        JsbridgeEventHelper.b.a(
            "view.onPageStateChange",
            json,
            view
        )
    }

    /**
     * Unlike onPageStateChange, this handler and the next two drop the json argument and send
     * their event with null data.
     */
    override fun onPageInvisible(view: WebView, json: JSONObject?) {
        JsbridgeEventHelper.b.a("view.onPageInvisible", null, view)
    }

    override fun onPageVisible(view: WebView, json: JSONObject?) {
        JsbridgeEventHelper.b.a("view.onPageVisible", null, view)
    }

    override fun onClickBackEvent(view: WebView, json: JSONObject?) {
        JsbridgeEventHelper.b.a("view.onClickBackEvent", null, view)
    }

    /**
     * Replaces the locator on every WordLocatorBridgeModule already in the view's list. A view
     * with no list, or with no such module, is left unchanged. wordLocator::invoke wraps the given
     * Function5 in a new function value.
     */
    override fun setWordLocator(
        view: WebView,
        wordLocator: Function5<String, Int, Int, Int, Int, Pair<Int, Int>?>
    ) {
        bridgeModulesByView[view]?.forEach {
            if (it is WordLocatorBridgeModule) {
                it.wordLocator = wordLocator::invoke
            }
        }
    }

    override fun onAppExit() {
        // Only delegates to BridgeRegistry and touches no state of this class.
        BridgeRegistry.registerBridges()
    }

    override fun sendEvent(context: Context, event: String, params: JSONObject) {
        // sendEvent and postEvent both forward their arguments unchanged to ThirdPartyLogger; they
        // differ only in which logger method they call.
        ThirdPartyLogger.sendEvent(context, event, params)
    }

    override fun postEvent(context: Context, event: String, params: JSONObject) {
        ThirdPartyLogger.postEvent(context, event, params)
    }

    override fun interceptUrl(view: WebView, url: String, lifecycle: Lifecycle?): Boolean {
        // Returns whatever the SDK reports for this view, URL and possibly null lifecycle; this
        // class adds no URL filtering of its own here.
        return com.bytedance.sdk.bridge.js.b_2.b.a(view, url, lifecycle)
    }

    override fun bindLifecycle(view: WebView, lifecycle: Lifecycle?) {
        com.bytedance.sdk.bridge.js.b_2.b.a(view, lifecycle)
    }
}
