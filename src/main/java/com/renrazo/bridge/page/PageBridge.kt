package com.renrazo.bridge.page

import android.webkit.WebView
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.JsonParamsEvent
import com.renrazo.base.event.RefreshCalendarEvent
import com.renrazo.base.event.RefreshSquareActivityCardEvent
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.bridge.WebViewEventRegistry
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject
import java.util.Collections
import java.util.WeakHashMap
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/**
 * The web page's own functions: view.open opens a link in the app, view.close closes the page,
 * view.pageStateChange hands a page state to the app (PageStateChangeHandler), view.setupBackPress
 * lets the page take the back key (the app then sends it view.onClickBackEvent), and
 * view.refreshCalendar / view.refreshSquareActivityCard tell the app's pages to reload.
 */
open class PageBridge {

    companion object {
        /** The web views whose page takes the back key itself. */
        private val backPressPages: MutableSet<WebView> = Collections.newSetFromMap(WeakHashMap())

        @JvmStatic
        fun takesBackPress(view: WebView?): Boolean = view != null && backPressPages.contains(view)
    }

    @BridgeMethod(a = "view.open", c = "SYNC")
    fun open(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "url") url: String): BridgeResult {
        if (url.isEmpty()) return BridgeResultFactory.error("url is empty")
        val activity = bridgeContext.d() ?: return BridgeResultFactory.error("Activity is null")
        SchemaHandler.openSchema(activity, url)
        return BridgeResultFactory.success()
    }

    @BridgeMethod(a = "view.close", b = "public", c = "SYNC")
    fun close(@BridgeContext bridgeContext: CallContext): BridgeResult {
        val activity = bridgeContext.d() ?: return BridgeResultFactory.error("Activity is null")
        closePage(activity)
        return BridgeResultFactory.success()
    }

    /** Closes the page's screen. */
    protected open fun closePage(activity: android.app.Activity) {
        activity.finish()
    }

    @BridgeMethod(a = "view.pageStateChange", b = "public", c = "SYNC")
    fun pageStateChange(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "__all_params__") params: JSONObject?): BridgeResult {
        BusProvider.post(JsonParamsEvent(params))
        return BridgeResultFactory.success()
    }

    @BridgeMethod(a = "view.setupBackPress", b = "public", c = "SYNC")
    fun setupBackPress(@BridgeContext bridgeContext: CallContext): BridgeResult {
        val view = bridgeContext.a() ?: return BridgeResultFactory.error("WebView is null")
        backPressPages.add(view)
        return BridgeResultFactory.success()
    }

    /** The page listens for the back key (the event of the same name). */
    @BridgeMethod(a = "view.onClickBackEvent", b = "public", c = "SYNC")
    fun onClickBackEvent(@BridgeContext bridgeContext: CallContext): BridgeResult {
        WebViewEventRegistry.instance.registerViewEvent(bridgeContext.a(), "view.onClickBackEvent")
        return BridgeResultFactory.success()
    }

    @BridgeMethod(a = "view.refreshCalendar", b = "public", c = "SYNC")
    fun refreshCalendar(@BridgeContext bridgeContext: CallContext): BridgeResult {
        BusProvider.post(RefreshCalendarEvent())
        return BridgeResultFactory.success()
    }

    @BridgeMethod(a = "view.refreshSquareActivityCard", b = "public", c = "SYNC")
    fun refreshSquareActivityCard(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "__all_params__") params: JSONObject?): BridgeResult {
        BusProvider.post(RefreshSquareActivityCardEvent())
        return BridgeResultFactory.success()
    }
}
