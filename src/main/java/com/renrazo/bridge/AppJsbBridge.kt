/*
 * Exposes app features to web pages as bridge methods named "app.*": login and logout, WeChat
 * binding, toasts and alerts, opening other apps or the store, analytics logging, an image
 * gallery, volume, safe padding and a few flags. Methods that return a BridgeResult answer at
 * once. The others pass their result to bridgeContext.a, some immediately and some later. The
 * event-driven flows (login, logout, bindWechat, goToExistEOMap) park their context in
 * pendingContext and register this object on BusProvider; the @Subscriber handlers then act on
 * that context, clear it and unregister. Only one context can wait at a time, and whichever
 * subscribed event arrives first consumes it, regardless of which method parked it.
 */
package com.renrazo.bridge

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.text.TextUtils
import com.bytedance.common.utility.n
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.BindAccountEvent
import com.renrazo.base.event.FlagsFactory
import com.renrazo.base.event.GoToExistEOMapEvent
import com.renrazo.base.event.GoToExistEOMapFailEvent
import com.renrazo.base.event.GoToExistEOMapSuccessEvent
import com.renrazo.base.event.LoginDialogCloseEvent
import com.renrazo.base.event.UserEvent
import com.renrazo.base.event.UserLoginEvent
import com.renrazo.base.miniprogram.MiniProgramLauncher
import com.renrazo.bridge.gallery.GalleryShowActivity
import com.renrazo.bridge.tracker.ThirdPartyLogger
import com.renrazo.doraemon.utility.AppLauncher
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.dravovik.R
import com.renrazo.dravovik.dialog.DravovikDialogHelper
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.uikit.swipeback.SwipeBackHelper
import com.renrazo.uikit.util.WindowInsetsUtils
import com.renrazo.apm.slardar.PageSpeedManager
import com.ss.android.common.applog.NetUtil
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.util.g
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

open class AppJsbBridge {

    /**
     * Single slot for the context awaiting an event-driven answer. A second parking call before
     * the event replaces the first context, which this class then no longer answers. Every
     * subscriber resets it to null except in two cases: onLoginDialogClose when the phone is
     * already bound, and onBindAccountEvent when the stored context's d() value is null.
     */
    private var pendingContext: d? = null

    /**
     * 需要登录
     */
    @BridgeMethod(a = "app.login")
    fun login(@BridgeContext bridgeContext: d) {
        // When PatchProxy.proxy reports the call as supported, the method returns without running
        // the body below. The same guard opens almost every method in this class.
        if (PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 26097).isSupported) {
            return
        }
        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResultFactory.error("Activity is null"))
            return
        }
        val activity = bridgeContext.d()
        if (activity != null) {
            val accountModule = ModuleManager.getAccountModule()
            // A bound phone counts as logged in: the reply {code:1, is_login:1} goes out at once
            // and nothing is parked. This is the same payload onLogin sends later for the waiting
            // case.
            if (accountModule != null && accountModule.isBoundPhone()) {
                //已登录
                val resultData = JSONObject()
                resultData.put("code", 1)
                resultData.put("is_login", 1)
                bridgeContext.a(BridgeResultFactory.success(resultData))
                return
            }
            // Otherwise the context waits. onLogin answers it with the login payload, and
            // onLoginDialogClose answers with code 2 if the phone is still unbound. Registration
            // happens before sendVerifyCode, so events posted during or after that call reach the
            // subscribers.
            pendingContext = bridgeContext
            BusProvider.register(this)
            ModuleManager.getAccountModule()?.sendVerifyCode(activity, "")
        }
    }

    @BridgeMethod(a = "app.checkLoginStatus")
    fun checkLoginStatus(@BridgeContext bridgeContext: d) {
        if (PatchProxy.proxy(
                arrayOf<Any>(bridgeContext),
                this,
                changeQuickRedirect,
                false,
                26089
            ).isSupported
        ) {
            return
        }
        val data = createJsonObject("")
        data.put("ret", "JSB_SUCCESS")
        val accountModule = ModuleManager.getAccountModule()
        // is_login is 1 only when an account module exists and reports a bound phone, otherwise 0;
        // ret is always JSB_SUCCESS.
        data.put("is_login", if (accountModule != null && accountModule.isBoundPhone()) 1 else 0)
        bridgeContext.a(BridgeResultFactory.success(data))
    }

    @BridgeMethod(a = "app.logout")
    fun logout(@BridgeContext bridgeContext: d) {
        if (PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 26074).isSupported) {
            return
        }
        val accountModule = ModuleManager.getAccountModule()
        // Only a bound account triggers a real logout, and the context then waits for onLogout,
        // which answers code 1 when event.success is true and 0 otherwise. With no bound phone the
        // call answers code 1 immediately.
        if (accountModule != null && accountModule.isBoundPhone()) {
            pendingContext = bridgeContext
            BusProvider.register(this)
            ModuleManager.getAccountModule()?.logout(IAccountModule.LogoutScene.getDefault())
            return
        }
        bridgeContext.a(BridgeResultFactory.successWithCode(1))
    }

    @BridgeMethod(a = "app.useHuaweiPay")
    fun useHuaweiPay(@BridgeContext bridgeContext: d) {
        if (PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 26098).isSupported) {
            return
        }
        val data = createJsonObject("")
        data.put("ret", "JSB_SUCCESS")
        val resourceModule = ModuleManager.getResourceModule()
        data.put("use_huawei_pay", if (resourceModule != null && resourceModule.isDarkMode()) 1 else 0)
        bridgeContext.a(BridgeResultFactory.success(data))
    }

    @BridgeMethod(a = "app.setSwipeEnabled")
    fun setSwipeEnable(@BridgeContext bridgeContext: d) {
        if (PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 26078).isSupported) {
            return
        }
        val activity = bridgeContext.d()
        // Swipe-back is turned on for the value of bridgeContext.d(); when that value is null no
        // result is passed to bridgeContext.a at all.
        if (activity != null) {
            SwipeBackHelper.enableSwipeBack(activity)
            bridgeContext.a(BridgeResultFactory.success())
        }
    }

    @BridgeMethod(a = "app.setSwipeDisabled")
    fun setSwipeDisable(@BridgeContext bridgeContext: d) {
        if (PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 26076).isSupported) {
            return
        }
        val activity = bridgeContext.d()
        // Mirror of setSwipeEnable, with the same null behaviour.
        if (activity != null) {
            SwipeBackHelper.disableSwipeBack(activity)
            bridgeContext.a(BridgeResultFactory.success())
        }
    }

    @BridgeMethod(a = "app.toast", b = "public", c = "SYNC")
    fun toast(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "text", h = true) text: String,
        @BridgeParam(a = "icon_type") iconType: String,
        @BridgeParam(a = "__all_params__") params: JSONObject?
    ): BridgeResult {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(bridgeContext, text, iconType, params), this, changeQuickRedirect, false, 26079)
        if (patchProxyResult.isSupported) {
            // For methods that return a BridgeResult, the proxy's result is cast and returned in
            // place of the body's.
            return patchProxyResult.result as BridgeResult
        }
        if (n.a(text)) {
            return BridgeResultFactory.error("text can not be null")
        }
        if (bridgeContext.d() == null) {
            return BridgeResultFactory.error("Activity is null")
        }
        val activity = bridgeContext.d()!!
        // An icon is shown whenever n.a(iconType) is false. Exactly "icon_success" picks the
        // success drawable, and any other value, e.g. "icon_fail", picks the error drawable.
        // Otherwise the plain toast without an icon is used.
        if (!n.a(iconType)) {
            val str = iconType
            val i = if ("icon_success" == str) R.drawable.ic_toast_success else R.drawable.ic_toast_error
            ToastUtils.showToast(activity, text, activity.resources.getDrawable(i))
        } else {
            ToastUtils.showToast(activity, text)
        }
        return BridgeResultFactory.success()
    }

    //以下为第三方日志SDK的js接口
    @BridgeMethod(a = "app.sendLogV3", c = "SYNC")
    fun sendLogV3(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "event") event: String,
        @BridgeParam(a = "params") params: JSONObject,
        @BridgeParam(a = "isDoubleSendingControl") boolean: Boolean
    ): BridgeResult {
        // The Boolean is boxed as a Byte, 1 for true and 0 for false, for the proxy argument
        // array; the same conversion appears in the other two logging methods.
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(bridgeContext, event, params, java.lang.Byte.valueOf(if (boolean) 1.toByte() else 0.toByte())),
            this, changeQuickRedirect, false, 26094
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BridgeResult
        }
        // A null value from bridgeContext.d() returns error ("error", 0) without logging, so the
        // event is dropped. Otherwise event and params go to AppLogNewUtils.onEventV3 unchanged.
        return if (bridgeContext.d() == null) {
            BridgeResultFactory.error("error", 0)
        } else {
            AppLogNewUtils.onEventV3(event, params)
            BridgeResultFactory.success()
        }
    }

    @BridgeMethod(a = "app.sendAppsFlyerLog", c = "SYNC")
    fun sendAppsFlyerLog(
        @BridgeContext bridgeContext: d, @BridgeParam(a = "event") event: String,
        @BridgeParam(a = "params") params: JSONObject,
        @BridgeParam(a = "isDoubleSendingControl") boolean: Boolean
    ): BridgeResult {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(bridgeContext, event, params, java.lang.Byte.valueOf(if (boolean) 1.toByte() else 0.toByte())), this, changeQuickRedirect, false, 26077)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BridgeResult
        }
        // Same contract as sendLogV3, except that the value of bridgeContext.d() is also handed to
        // ThirdPartyLogger as its first argument.
        val activity = bridgeContext.d()
        if (activity == null) {
            return BridgeResultFactory.error("error", 0)
        }
        ThirdPartyLogger.logAppsFlyerEvent(activity, event, params)
        return BridgeResultFactory.success()
    }

    @BridgeMethod(a = "app.sendFirebaseLog", c = "SYNC")
    fun sendFirebaseLog(
        @BridgeContext bridgeContext: d, @BridgeParam(a = "event") event: String,
        @BridgeParam(a = "params") params: JSONObject,
        @BridgeParam(a = "isDoubleSendingControl") boolean: Boolean
    ): BridgeResult {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(
                bridgeContext,
                event,
                params,
                java.lang.Byte.valueOf(if (boolean) 1.toByte() else 0.toByte())
            ), this, changeQuickRedirect, false, 26100)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BridgeResult
        }
        // Same contract as sendAppsFlyerLog, routed to ThirdPartyLogger.logFirebaseEvent.
        return if (bridgeContext.d() == null) {
            BridgeResultFactory.error("error", 0)
        } else {
            val activity = bridgeContext.d()!!
            ThirdPartyLogger.logFirebaseEvent(activity, event, params)
            BridgeResultFactory.success()
        }
    }

    @BridgeMethod(a = "app.onWebApiLoaded", c = "SYNC")
    fun onWebApiLoaded(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "pageName") pageName: String,
        @BridgeParam(a = "cost") cost: Long
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(bridgeContext, pageName, java.lang.Long.valueOf(cost)),
                this,
                changeQuickRedirect,
                false,
                26086
            ).isSupported
        ) {
            return
        }
        // Forwards pageName and cost to the PageSpeedManager singleton. Nothing is passed to
        // bridgeContext.a here, so the caller gets no reply from this method.
        PageSpeedManager.getInstance().onPageLoaded(pageName, cost)
    }

    //以下为H5JSBridge
    @BridgeMethod(a = "app.alert")
    fun alert(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "title") title: String,
        @BridgeParam(a = "message") message: String,
        @BridgeParam(a = "confirm_text") confirmText: String,
        @BridgeParam(a = "cancel_text") cancelText: String,
        @BridgeParam(a = "__all_params__") params: JSONObject?
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    bridgeContext,
                    title,
                    message,
                    confirmText,
                    cancelText,
                    params
                ), this, changeQuickRedirect, false, 26099
            ).isSupported
        ) {
            return
        }
        // When the value is null the error is sent without returning; the null check below then
        // skips the dialog, so only one reply goes out.
        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResult.e.a("Activity is null", JSONObject()))
        }
        val activity = bridgeContext.d()
        if (activity != null) {
            // Each listener sends exactly one reply: 0 for the cancel button, 1 for confirm, and
            // -1 when the dialog is cancelled without a button (for example by back press), which
            // setCancelable allows only when cancelable is true.
            val builder = AlertDialog.Builder(activity, R.style.AlertDialogStyle)
            // An empty title or message is left unset rather than set to an empty string.
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title)
            }
            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message)
            }
            builder.setNegativeButton(cancelText) { dialog, which ->
                if (PatchProxy.proxy(arrayOf<Any?>(dialog, Integer.valueOf(which)), this, changeQuickRedirect, false, 26068).isSupported) {
                    return@setNegativeButton
                }
                bridgeContext.a(BridgeResultFactory.successWithCode(0))
            }
            builder.setPositiveButton(confirmText) { dialog, which ->
                if (PatchProxy.proxy(arrayOf<Any?>(dialog, Integer.valueOf(which)), this, changeQuickRedirect, false, 26069).isSupported) {
                    return@setPositiveButton
                }
                bridgeContext.a(BridgeResultFactory.successWithCode(1))
            }
            builder.setOnCancelListener { dialog ->
                if (PatchProxy.proxy(arrayOf<Any?>(dialog), this, changeQuickRedirect, false, 26070).isSupported) {
                    return@setOnCancelListener
                }
                bridgeContext.a(BridgeResultFactory.successWithCode(-1))
            }
            val cancelable: Boolean
            // cancelable is false both when params is null and when the key is absent, since
            // optBoolean returns false for a missing key.
            if (params != null) {
                cancelable = params.optBoolean("cancelable")
            } else {
                cancelable = false
            }
            builder.setCancelable(cancelable)
            builder.show()
        }
    }

    @BridgeMethod(a = "app.openApp", c = "SYNC")
    fun openApp(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "url") openUrl: String
    ): BridgeResult {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(bridgeContext, openUrl), this, changeQuickRedirect, false, 26093)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BridgeResult
        }
        if (bridgeContext.d() == null) {
            return BridgeResultFactory.error("Activity is null", 0)
        }
        if (TextUtils.isEmpty(openUrl)) {
            return BridgeResultFactory.error("url is null", 0)
        }
        val activity = bridgeContext.d()
        if ("weixin://" == openUrl) {
            if (isWechatInstalled(activity)) {
                AppLauncher.launchApp(activity, "com.tencent.mm")
                return BridgeResultFactory.successWithCode(1)
            }
        } else {
            val uri = Uri.parse(openUrl)
            val intent = Intent("android.intent.action.VIEW")
            intent.data = uri
            // FLAG_ACTIVITY_NEW_TASK is added so the target is launched in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The activity is started only when g.a(activity, intent) returns true; otherwise the
            // method ends with the same "app not install" error as the WeChat case.
            if (g.a(activity, intent)) {
                activity?.startActivity(intent)
                return BridgeResultFactory.successWithCode(1)
            }
        }
        return BridgeResultFactory.error("app not install", 0)
    }

    @BridgeMethod(a = "app.bindWechatAccount", c = "SYNC")
    fun bindWechat(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "enter_from") enterFrom: String
    ): BridgeResult {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(bridgeContext, enterFrom), this, changeQuickRedirect, false, 26084)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BridgeResult
        }
        BusProvider.register(this)
        pendingContext = bridgeContext
        val activity = bridgeContext.d()
        val data = JSONObject()
        // isSuccess is true in the synchronous reply whatever happens next. The actual bind
        // outcome surfaces later in onBindAccountEvent as a success dialog, a failure dialog or a
        // toast.
        data.put("isSuccess", true)
        // With WeChat present, the account module's login dialog is opened on the value of
        // bridgeContext.d(); without it, only a long toast is shown.
        if (isWechatInstalled(bridgeContext.d())) {
            val accountModule = ModuleManager.getAccountModule()
            accountModule?.showLoginDialog(bridgeContext.d())
        } else {
            ToastUtils.showLongToast(activity, R.string.jsb_wechat_not_installed)
        }
        return BridgeResultFactory.success(data)
    }

    @BridgeMethod(a = "app.gallery")
    fun gallery(
        @BridgeContext bridgeContext: d, @BridgeParam(a = "images") images: JSONArray,
        @BridgeParam(a = "index") index: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(bridgeContext, images, Integer.valueOf(index)),
                this,
                changeQuickRedirect,
                false,
                26087
            ).isSupported
        ) {
            return
        }
        val activity = bridgeContext.d()
        if (activity == null) {
            bridgeContext.a(BridgeResult.e.a("Activity is null"))
            return
        }
        try {
            // An empty array is rejected before the loop. The index is passed on to
            // GalleryShowActivity.start without a range check here.
            if (images.length() == 0) {
                bridgeContext.a(BridgeResult.e.a("images is null"))
                return
            }
            val arrayList = ArrayList<String>()
            val length = images.length()
            for (i in 0 until length) {
                // Every element must be a String. Any other element makes the cast throw; the
                // catch only prints the stack trace, and no result is passed to bridgeContext.a.
                arrayList.add(images[i] as String)
            }
            GalleryShowActivity.start(activity, arrayList, index)
            bridgeContext.a(BridgeResult.e.a(JSONObject(), "success"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BridgeMethod(a = "app.getCommonParams")
    fun getCommonParams(@BridgeContext bridgeContext: d) {
        if (PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 26072).isSupported) {
            return
        }
        val data = JSONObject()
        val params = HashMap<String, String>()
        // NetUtil.putCommonParams fills the map, with false as its second argument. Each key and
        // value pair is then copied into the reply as a string, so an empty map yields an empty
        // object.
        NetUtil.putCommonParams(params, false)
        for ((key, value) in params) {
            data.put(key, value)
        }
        bridgeContext.a(BridgeResultFactory.success(data))
    }

    @BridgeMethod(a = "app.openAppMarket", b = "public", c = "SYNC")
    fun openAppMarket(@BridgeContext bridgeContext: d): BridgeResult {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 26088)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BridgeResult
        }
        val activity = bridgeContext.d()
        // The success reply does not depend on anything returned by
        // DravovikDialogHelper.openAppMarket. Only a null value from bridgeContext.d() produces
        // the error reply.
        return if (activity != null) {
            DravovikDialogHelper.openAppMarket(activity)
            BridgeResult.e.a(JSONObject(), "success")
        } else BridgeResult.e.a("error", JSONObject())
    }


    @BridgeMethod(a = "app.ABTestResult")
    fun getABTestResult(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "name") name: String
    ) {
        if (PatchProxy.proxy(arrayOf<Any>(bridgeContext, name), this, changeQuickRedirect, false, 26085).isSupported) {
            return
        }
        val data = JSONObject()
        val flag: String
        // Only the name "landing_camp" maps to a value, "e". Any other name, e.g. "foo", gives
        // result "" plus the errorTip, still wrapped as a success result.
        if ("landing_camp" == name) {
            flag = "e"
        } else {
            flag = ""
        }
        data.put("result", flag)
        if (flag.isEmpty()) {
            data.put("errorTip", "实验不存在")
        }
        bridgeContext.a(BridgeResultFactory.success(data))
    }

    @BridgeMethod(a = "app.refreshLearnPage")
    fun refreshLearnPage(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "refresh_type") type: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(bridgeContext, Integer.valueOf(type)),
                this,
                changeQuickRedirect,
                false,
                26075
            ).isSupported
        ) {
            return
        }
        // The refresh_type integer is turned into a bus event by FlagsFactory and posted to
        // BusProvider. The reply is sent as soon as post returns, not after any subscriber
        // confirms.
        BusProvider.post(FlagsFactory(type).build())
        bridgeContext.a(BridgeResult.e.a())
    }

    @BridgeMethod(a = "app.landingProfession")
    @Deprecated("")
    fun getLandingProfession(@BridgeContext bridgeContext: d) {
        // Always answers {result: 0} regardless of input. Unlike the other methods, it has no
        // PatchProxy guard.
        val data = JSONObject()
        data.put("result", 0)
        bridgeContext.a(BridgeResultFactory.success(data))
    }

    @BridgeMethod(a = "app.safePadding")
    fun getAppSafePadding(@BridgeContext bridgeContext: d) {
        if (PatchProxy.proxy(
                arrayOf<Any>(bridgeContext),
                this,
                changeQuickRedirect,
                false,
                26101
            ).isSupported
        ) {
            return
        }
        val activity = bridgeContext.d()
        // top starts at 0 and stays 0 when there is no activity, no window, no notch or an empty
        // rect list; bottom is always 0. Example: a first cutout rect whose bottom is 96 gives
        // {top: 96, bottom: 0}.
        var top = 0
        val window = activity?.window
        // the first cutout's bottom edge is reported as the top padding
        if (window != null && WindowInsetsUtils.hasNotch(window)) {
            val foldingAreas = WindowInsetsUtils.getNotchRects(window)
            if (foldingAreas.isNotEmpty()) {
                top = foldingAreas[0].bottom
            }
        }
        val data = JSONObject()
        data.put("top", top)
        data.put("bottom", 0)
        bridgeContext.a(BridgeResultFactory.success(data))
    }

    @BridgeMethod(a = "app.goToExistEOMap")
    fun goToExistEOMap(@BridgeContext bridgeContext: d) {
        if (PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 26082).isSupported) {
            return
        }
        val module = ModuleManager.getStartupModule()
        // The context is parked only after onActivityStart returns, so only events posted after
        // that find it set in onGoToExistEOMapCallBack. With no startup module, no reply is ever
        // sent.
        if (module != null) {
            module.onActivityStart(bridgeContext.d())
            pendingContext = bridgeContext
            BusProvider.register(this)
        }
    }

    /**
     * 获取音量
     */
    @BridgeMethod(a = "app.getVolume")
    fun getVolume(@BridgeContext bridgeContext: d) {
        if (PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 26095).isSupported) {
            return
        }
        // getVolumePercent reports the music stream as a percentage, and a null value from
        // bridgeContext.d() makes it 0.
        val volumePercent = getVolumePercent(bridgeContext.d())
        val data = JSONObject()
        data.put("volume", volumePercent)
        bridgeContext.a(BridgeResultFactory.success(data))
    }

    @Subscriber
    fun onGoToExistEOMapCallBack(event: GoToExistEOMapEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 26092).isSupported) {
            return
        }
        val data = JSONObject()
        // The success and fail subtypes both answer with a success result, carrying result true or
        // false. Any other GoToExistEOMapEvent answers the error "Fail". In every case the slot is
        // cleared and the object unregistered, even when nothing was pending.
        if (event is GoToExistEOMapSuccessEvent) {
            data.put("result", true)
            if (pendingContext != null) {
                pendingContext!!.a(BridgeResultFactory.success(data))
            }
        } else if (event is GoToExistEOMapFailEvent) {
            data.put("result", false)
            if (pendingContext != null) {
                pendingContext!!.a(BridgeResultFactory.success(data))
            }
        } else if (pendingContext != null) {
            pendingContext!!.a(BridgeResultFactory.error("Fail"))
        }
        pendingContext = null
        BusProvider.unregister(this)
    }

    @Subscriber
    fun onLogin(event: UserEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 26096).isSupported) {
            return
        }
        // Any UserEvent counts as a login. The pending context, whichever method set it, receives
        // {code:1, is_login:1}, and then the slot is cleared and the bus registration dropped.
        val data = JSONObject()
        data.put("code", 1)
        data.put("is_login", 1)
        if (pendingContext != null) {
            pendingContext!!.a(BridgeResultFactory.success(data))
        }
        pendingContext = null
        BusProvider.unregister(this)
    }

    @Subscriber
    fun onLogout(event: UserLoginEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 26091).isSupported) {
            return
        }
        // event.success maps to code 1 and failure to code 0, matching the immediate code 1 that
        // logout gives for a user with no bound phone.
        if (event.success) {
            if (pendingContext != null) {
                pendingContext!!.a(BridgeResultFactory.successWithCode(1))
            }
        } else if (pendingContext != null) {
            pendingContext!!.a(BridgeResultFactory.successWithCode(0))
        }
        pendingContext = null
        BusProvider.unregister(this)
    }

    @Subscriber
    private fun onLoginDialogClose(event: LoginDialogCloseEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 26090).isSupported) {
            return
        }
        // With a bound phone, the close is ignored here, which leaves the pending context and the
        // bus registration for onLogin. With no bound phone, the context gets code 2, distinct
        // from login's code 1.
        val accountModule = ModuleManager.getAccountModule()
        if (accountModule != null && accountModule.isBoundPhone()) {
            return
        }
        if (pendingContext != null) {
            pendingContext!!.a(BridgeResultFactory.successWithCode(2))
        }
        pendingContext = null
        BusProvider.unregister(this)
    }

    @Subscriber
    private fun onBindAccountEvent(event: BindAccountEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 26073).isSupported) {
            return
        }
        if (pendingContext != null) {
            // Nothing happens unless the pending context and its d() value are both present. In
            // that case the context is cleared without being passed any result, and the outcome is
            // shown only to the user.
            val activity = pendingContext!!.d()
            if (activity != null) {
                pendingContext = null
                if (!event.success) {
                    // these two error codes get the bind-failure dialog, any other a toast
                    if (event.errorCode != 1030 && event.errorCode != 1041) {
                        ToastUtils.showLongToast(activity, event.errorTips)
                    } else {
                        showBindFailDialog(activity)
                    }
                } else {
                    showBindSuccessDialog(activity)
                }
                BusProvider.unregister(this)
            }
        }
    }

    private fun showBindSuccessDialog(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 26083).isSupported) {
            return
        }
        // A finishing or destroyed activity gets no dialog, because the bus event can arrive after
        // the page has gone away.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val dialog = ImitateIOSDialog(activity)
        dialog.setTitle(activity.getString(R.string.jsb_bind_success))
        dialog.setContent(activity.getString(R.string.jsb_bind_success_content))
        dialog.setPositiveButton(activity.getString(R.string.jsb_got_it_text), null)
        dialog.bindData()
        dialog.show()
    }

    private fun showBindFailDialog(activity: Activity) {
        // Same structure as showBindSuccessDialog with the bind-failure strings; it is reached
        // only for error codes 1030 and 1041.
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 26080).isSupported) {
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val dialog = ImitateIOSDialog(activity)
        dialog.setTitle(activity.getString(R.string.jsb_bind_fail))
        dialog.setContent(activity.getString(R.string.jsb_bind_fail_content))
        dialog.setPositiveButton(activity.getString(R.string.jsb_got_it_text), null)
        dialog.bindData()
        dialog.show()
    }

    fun isWechatInstalled(context: Context?): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26071)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        } else {
            // A new IWXAPI is created on every call, with MiniProgramLauncher's app id and true as
            // the third argument. context is passed through as given, and openApp and bindWechat
            // hand in the value of bridgeContext.d() directly.
            val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, MiniProgramLauncher.getAppId(), true)
            return wxApi.isWXAppInstalled
        }
    }

    private fun getVolumePercent(context: Context?): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context),
            this,
            changeQuickRedirect,
            false,
            26081
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // A null context short-circuits to 0 before any system service is touched.
        if (context == null) return 0
        var volume = 0
        var maxVolume = 0
        try {
            // Negative readings are clamped to 0 below, and any exception while reading leaves
            // both values at 0.
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager != null) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            }
            if (volume < 0) {
                volume = 0
            }
            if (maxVolume < 0) {
                maxVolume = 0
            }
        } catch (e: Exception) {
        }
        // Example: volume 7 of max 15 gives 7 * 100.0 / 15 = 46.67, truncated to 46. Computing in
        // Double keeps a partial volume from collapsing to 0 under integer division.
        return (volume * 100.0 / maxVolume).toInt()
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
