/*
 * Gathers host-side services behind one object: image loading into ImageViews, websocket status
 * and sending, the account session and user id, device and app metadata, Retrofit creation, the
 * status bar, the keyboard and app log events. Most methods hand off straight to a library or
 * module, and the class keeps no state apart from the companion's changeQuickRedirect. Each method
 * except getFpid first calls PatchProxy. If PatchProxy reports the call as supported, the method
 * returns PatchProxy's result cast to its own type, or simply returns when the method has no
 * result.
 */
package com.renrazo.base

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.o
import com.bytedance.common.wschannel.g
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.retrofit2.Retrofit
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.doraemon.Keepable
import com.renrazo.doraemon.utility.KeyboardUtils
import com.renrazo.frontier.WsChannelManager
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.ss.android.common.applog.NetUtil
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class PluginHostImpl : Keepable {
    fun loadImage(imageView: ImageView, url: String?) {
        // A null or blank url returns without touching the view, unlike the overload below, which
        // first shows the placeholder.
        if (PatchProxy.proxy(arrayOf(imageView, url), this, changeQuickRedirect, false, 24590).isSupported || url == null || url.isBlank()) {
            return
        }
        // No target view is given to the builder; the bitmap reaches the ImageView only through
        // ImageViewBitmapCallback.
        val packagedParams = OLImageRequestBuilder(null)
                .imageUrl(url)
                .imageLoaderListener(ImageViewBitmapCallback(imageView))
                .build()
        ImageLoaderUtils.loadBitmap(packagedParams)
    }

    fun loadImage(imageView: ImageView, url: String?, placeHolderRes: Int) {
        if (PatchProxy.proxy(arrayOf(imageView, url, placeHolderRes), this, changeQuickRedirect, false, 24578).isSupported) {
            return
        }
        // Set before the url check, so a null or blank url still leaves the placeholder showing; a
        // later load failure applies the same resource again.
        imageView.setImageResource(placeHolderRes)
        if (url == null || url.isBlank()) {
            return
        }
        val packagedParams = OLImageRequestBuilder(null)
                .imageUrl(url)
                .imageLoaderListener(PlaceholderBitmapCallback(imageView, placeHolderRes))
                .build()
        ImageLoaderUtils.loadBitmap(packagedParams)
    }

    fun isWsConnected(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24593)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        return g.b(1)
    }

    fun getSessionId(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24580)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        // Empty string when there is no account module or its session id is null.
        return ModuleManager.getAccountModule()?.sessionId ?: ""
    }

    fun getApiPrefix(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24581)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // A host value H becomes H/learning/.
        return ApiFactory.getHost() + "/learning/"
    }

    fun getUserAvatarUrl(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24588)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        val size = o.b(BaseApplication.sAppContext, 30f).toInt()
        // The same size is passed for both width and height, asking formatUrl for a square avatar;
        // with no account module the URL argument is null.
        return ImageLoaderUtils.formatUrl(ModuleManager.getAccountModule()?.avatarUrl, size, size)
    }

    fun getUserId(): Long {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24584)
        if (proxy.isSupported) {
            return proxy.result as Long
        }

        // The inner returns leave getUserId itself: it yields the login user id only when a phone
        // is bound, otherwise 0, and also 0 when there is no account module.
        return ModuleManager.getAccountModule()?.let {
            if (it.isBoundPhone) {
                return it.loginUserId.toLong()
            }
            return 0
        } ?: 0
    }

    fun getDeviceId(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24583)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return TeaAgent.getServerDeviceId()
    }

    fun getMessageExt(): Map<String, String> {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24587)
        if (proxy.isSupported) {
            return proxy.result as Map<String, String>
        }
        // putCommonParams fills commonMap, from which only os_version, device_type and language
        // are read; any of them that is missing becomes an empty string.
        val commonMap = HashMap<String, String>()
        NetUtil.putCommonParams(commonMap, false)
        val map = HashMap<String, String>()
        map["a:DeviceId"] = TeaAgent.getServerDeviceId()
        // Platform is always sent as the fixed string "1".
        map["a:Platform"] = "1"
        map["a:AppVersion"] = BaseApplication.getApp().version
        map["a:OsVersion"] = commonMap["os_version"] ?: ""
        map["a:Device"] = commonMap["device_type"] ?: ""
        map["a:Channel"] = BaseApplication.getApp().channel
        map["a:UpdateVersionCode"] = BaseApplication.getApp().updateVersionCode.toString()
        map["a:Language"] = commonMap["language"] ?: ""
        return map
    }

    fun getAppKey(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24582)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return WsChannelManager.getAppKey()
    }

    fun getIMAid(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24589)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return BaseApplication.getApp().aid
    }

    fun isDebugMode(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24591)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        return BaseApplication.getApp().isDebugMode
    }

    /**
     * No PatchProxy check runs here, and the value is a constant.
     */
    fun getFpid(): Int {
        return 77
    }

    fun getRetrofit(url: String?): Retrofit {
        val proxy = PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 24585)
        if (proxy.isSupported) {
            return proxy.result as Retrofit
        }
        // A null url is passed on as an empty string.
        return RetrofitCreator.getOkRetrofit(url ?: "")
    }

    fun translucentStatusBar(activity: Activity?, isTranslucent: Boolean) {
        // The boolean enters PatchProxy's argument array as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf(activity, (if (isTranslucent) 1 else 0).toByte()), this, changeQuickRedirect, false, 24586).isSupported) {
            return
        }
        StatusBarHelper.setStatusBarColor(activity, ContextCompat.getColor(activity as Context, R.color.status_bar_color), true)
    }

    fun hideKeyboard(context: Context?) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 24579).isSupported) {
            return
        }
        KeyboardUtils.hideKeyboard(context)
    }

    fun appLogEvent(event: String?, params: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(event, params), this, changeQuickRedirect, false, 24594).isSupported) {
            return
        }
        // event and params go to AppLogNewUtils.onEventV3 unchanged, nulls included.
        AppLogNewUtils.onEventV3(event, params)
    }

    fun sendPayload(msg: WsChannelMsg) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 24592).isSupported) {
            return
        }
        g.a(msg)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
