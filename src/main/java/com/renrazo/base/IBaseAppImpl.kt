/*
 * Gives callers one Keepable object for app-wide services: loading images into ImageViews, account
 * and device identifiers, websocket state and sending, message parameters, Retrofit lookup, and
 * status bar, keyboard and event-log helpers. Most methods read from BaseApplication, the account
 * service in AppModuleRegistry, or TeaAgent at call time, so the object keeps no state of its own.
 * Image loads go through ImageLoader with one of two private callbacks that put the bitmap on the
 * view, and one of them falls back to a drawable resource.
 */
package com.renrazo.base

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.l
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.retrofit2.Retrofit
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.RetrofitProvider
import com.renrazo.base.statusbar.StatusBarUtils
import com.renrazo.doraemon.utility.KeyboardUtils as InputMethodUtils
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.u
import org.jetbrains.anko.h
import org.json.JSONObject

class IBaseAppImpl : Keepable {

    fun loadImage(imageView: ImageView, url: String?) {
        // A null or blank URL leaves the view unchanged and starts no load.
        if (url.isNullOrBlank()) {
            return
        }
        ImageLoader.loadBitmap(url, ImageBitmapCallback(imageView))
    }

    fun loadImage(imageView: ImageView, url: String?, resId: Int) {
        // The resource is set first, so the view shows it while loading and stays on it when the
        // URL is blank.
        imageView.setImageResource(resId)
        if (url.isNullOrBlank()) {
            return
        }

        ImageLoader.loadBitmap(url, ImageFallbackCallback(imageView, resId))
    }

    fun isWsConnected(): Boolean {
        return com.bytedance.common.wschannel.g.b(1)
    }

    fun getSessionId(): String {
        // This returns an empty string when no account service is registered or when its session
        // id is null.
        return AppModuleRegistry.ServiceLocator.getAccountService()?.getSessionId() ?: ""
    }

    /**
     * The suffix is joined directly, so a base URL ending in a slash gives a double slash.
     */
    fun getApiPrefix() = ApiFactory.getBaseUrl() + "/learning/"

    fun getUserAvatarUrl() : String {
        // The value from l.b for 30.0f is truncated to Int and used as both width and height of
        // the sized avatar URL.
        val size: Int = l.b(BaseApplication.getAppContext(), 30.0f).toInt()
        val account = AppModuleRegistry.ServiceLocator.getAccountService()
        return ImageLoader.getSizedUrl(account?.getAvatarUrl(), size, size)
    }

    fun getDeviceId(): String = TeaAgent.getServerDeviceId()

    fun getUserId() :  Long{
        val account = AppModuleRegistry.ServiceLocator.getAccountService()
        // This returns 0 when there is no account service or the user is not logged in.
        return if (account != null && account.isLogin()) account.getUserId().toLong() else 0
    }

    fun getMessageExt() : MutableMap<String, String> {
        val baseParams = hashMapOf<String, String>()
        // baseParams is filled by u.a, and the os_version, device_type and language entries below
        // become empty strings when absent.
        u.a(baseParams, false)
        val messageExt = hashMapOf<String, String>()
        messageExt["a:DeviceId"] = TeaAgent.getServerDeviceId()
        messageExt["a:Platform"] = "1"
        messageExt["a:AppVersion"] = BaseApplication.getApp().getVersion()
        messageExt["a:OsVersion"] = baseParams["os_version"] ?:""
        messageExt["a:Device"] = baseParams["device_type"] ?:""
        messageExt["a:Channel"] = BaseApplication.getApp().getChannel()
        messageExt["a:UpdateVersionCode"] = BaseApplication.getApp().getUpdateVersionCode().toString()
        messageExt["a:Language"] = baseParams["language"] ?:""
        return messageExt
    }

    fun getIMAid() : Int {
        return   BaseApplication.getApp().aid
    }

    fun isDebugMode(): Boolean {
        return  BaseApplication.getApp().isDebugMode()
    }

    fun getRetrofit(url : String?): Retrofit? {
        // A null URL is passed on as an empty string.
        return RetrofitProvider.getRetrofit(url ?: "")
    }

    fun translucentStatusBar(activity: Activity?, translucent: Boolean) {
        StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity as Context, R.color.wh500), true)
    }

    fun hideKeyboard(context: Context?) {
        InputMethodUtils.hideKeyboard(context)
    }

    fun appLogEvent(eventName: String?, params : JSONObject?) {
        com.ss.android.common.b.a_2.a(eventName, params)
    }

    fun sendPayload(msg : WsChannelMsg) {
        com.bytedance.common.wschannel.g.a(msg)
    }

    fun getAppKey() : String {
        return "YOUR_APP_KEY"
    }

    fun getFpid() :Int {
        return 77
    }



    /**
     * Sets the bitmap only if it is not recycled and ignores any exception, so a failed or
     * recycled load leaves the view as it was.
     */
    private class ImageBitmapCallback (val imageView: ImageView) : ImageLoader.Callback<Bitmap> {
        override fun onResourceReady(bitmap: Bitmap) {
            h.a(ThrowableUtils.getAppContext()) {
                try {
                    if (!bitmap.isRecycled) {
                        imageView.setImageBitmap(bitmap)
                    }
                }catch (ignore : Exception) {
                }
            }
        }
        override fun onLoadFailed(e: Throwable?) {
        }
    }

    /**
     * Falls back to resId for a recycled bitmap, an exception while setting it, or a failed load.
     */
    private class ImageFallbackCallback(val imageView: ImageView, val resId : Int) : ImageLoader.Callback<Bitmap> {
        override fun onResourceReady(bitmap: Bitmap) {
            h.a(ThrowableUtils.getAppContext()) {
                try {
                    if (!bitmap.isRecycled) {
                        imageView.setImageBitmap(bitmap)
                    } else {
                        imageView.setImageResource(resId)
                    }
                } catch (ignore : Exception) {
                    imageView.setImageResource(resId)
                }
            }
        }

        override fun onLoadFailed(e: Throwable?) {
            // Unlike onResourceReady, this sets the resource directly rather than through h.a.
            imageView.setImageResource(resId)
        }
    }
}
