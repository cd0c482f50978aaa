/*
 * Initializes the DeepLinkApi SDK for builds whose channel contains "huawei", and later asks it to
 * upload the referrer. run() calls initDeepLink(), which builds a DeepLinkDependAbility from three
 * collaborators. An anonymous IDeepLinkDepend supplies app identity and routes logs, events and
 * monitoring to ALog, AppLogNewUtils and SlardarMonitor. IoExecutor runs SDK work on coroutine IO
 * threads, and NetworkAdapter forwards SDK HTTP calls to an OpenLanguageNetwork instance.
 * uploadReferrer() acts only once DeepLinkApi reports it is initialized, so it must follow a
 * completed run(). Most methods first call PatchProxy.proxy and return the patch's result whenever
 * it reports isSupported.
 */
package com.renrazo.dravovik.boottasks

import android.content.Context
import android.util.Pair

import com.bytedance.common.utility.k
import com.bytedance.ug.sdk.deeplink.DeepLinkApi
import com.bytedance.ug.sdk.deeplink.DeepLinkDependAbility
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.apm.slardar.SlardarMonitor
import com.renrazo.base.BaseApplication
import com.renrazo.base.network.OpenLanguageNetwork
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.MonitorConfig
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable boot task; the application's aid, version, updateVersionCode, channel and isDebugMode
 * all feed the SDK setup below.
 */
class ZLinkInitTask(@JvmField val application: DravovikApplication) : Runnable {
    private val depend = object : IDeepLinkDepend {
        // Patch hook passed to every PatchProxy.proxy call in this object; each such method skips
        // its default body when the proxy result reports isSupported.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun getAppId(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32243)
            if (result.isSupported) {
                return result.result as String
            }
            return this@ZLinkInitTask.application.aid.toString()
        }

        override fun getAppVersion(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32242)
            if (result.isSupported) {
                return result.result as String
            }
            return this@ZLinkInitTask.application.version
        }

        override fun getUpdateVersionCode(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32246)
            if (result.isSupported) {
                return result.result as String
            }
            return this@ZLinkInitTask.application.updateVersionCode.toString()
        }

        override fun getDeviceId(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32244)
            if (result.isSupported) {
                return result.result as String
            }
            // The device id comes from TeaAgent, not from the application object.
            return TeaAgent.getServerDeviceId()
        }

        override fun getSchemeList(): List<String>? {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32247)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as List<String>?
            }
            // The default is a fresh empty list on every call, so no schemes are reported unless a
            // patch supplies them.
            return ArrayList()
        }

        // Returns false directly with no PatchProxy check. The same holds for delayMillis and
        // dealWithClipboard, so these three cannot be redirected through changeQuickRedirect.
        override fun processCustomParameter(zlinkData: JSONObject?): Boolean {
            return false
        }

        override fun delayMillis(): Long {
            return 500L
        }

        override fun dealWithClipboard(isCheckedClipboard: Boolean, clipboardText: String?): Boolean {
            return false
        }

        override fun logD(tag: String?, msg: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, 32240).isSupported) {
                return
            }
            ALog.d(tag, msg)
        }

        override fun logE(tag: String?, msg: String?, throwable: Throwable?) {
            if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, throwable), this, changeQuickRedirect, false, 32248).isSupported) {
                return
            }
            ALog.e(tag, msg, throwable)
        }

        override fun onEvent(eventName: String?, jsonObject: JSONObject?) {
            if (PatchProxy.proxy(arrayOf<Any?>(eventName, jsonObject), this, changeQuickRedirect, false, 32241).isSupported) {
                return
            }
            AppLogNewUtils.onEventV3(eventName, jsonObject)
        }

        override fun getMonitorReportUrl(): List<String>? {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32239)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as List<String>?
            }
            // Reuses MonitorConfig's collect URLs, so SDK monitor reports go to the same endpoints
            // as the app's own monitoring.
            return MonitorConfig.getCollectUrls()
        }

        override fun getMonitorConfigUrl(): List<String>? {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32245)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as List<String>?
            }
            return MonitorConfig.getSettingsUrls()
        }

        override fun monitorStatusAndDuration(serviceName: String?, status: Int, category: JSONObject?, metric: JSONObject?) {
            if (PatchProxy.proxy(arrayOf<Any?>(serviceName, status, category, metric), this, changeQuickRedirect, false, 32249).isSupported) {
                return
            }
            SlardarMonitor.monitorStatusAndDuration(serviceName, status, category, metric)
        }
    }
    /**
     * A single shared object; every task the SDK hands it becomes its own coroutine.
     */
    private val executor: IExecutor = IoExecutor
    private val network: INetwork = NetworkAdapter()

    override fun run() {
        // Uses the companion's changeQuickRedirect, since the class body declares none of its own.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32257).isSupported) {
            return
        }
        initDeepLink()
    }

    private fun initDeepLink() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32258).isSupported) {
            return
        }
        // A case-sensitive substring test. A channel such as "huawei_store" passes, while "Huawei"
        // or "oppo" returns before any setup, leaving DeepLinkApi uninitialized and uploadReferrer
        // inert.
        if (!application.channel.contains("huawei")) {
            return
        }
        // Logged before the ability is built, so the event is recorded even if building or init
        // throws.
        AppLogNewUtils.onEventV3(logTag, JSONObject().put("content", "initZLink"))
        // Executor and network are registered keyed by their interface classes, IExecutor and
        // INetwork.
        val ability = DeepLinkDependAbility.Builder().withApplication(application).withDeepLinkDepend(depend).withService(IExecutor::class.java, executor).withService(INetwork::class.java, network).build()
        // The debug flag is set ahead of init so it is already in place when init runs.
        DeepLinkApi.setDebug(application.isDebugMode)
        DeepLinkApi.init(ability)
    }

    private object IoExecutor : IExecutor {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun execute(command: Runnable?) {
            if (PatchProxy.proxy(arrayOf<Any?>(command), this, changeQuickRedirect, false, 32253).isSupported) {
                return
            }
            // GlobalScope ties the work to no lifecycle. execute returns at once and the command
            // runs later on a Dispatchers.IO thread.
            GlobalScope.launch(Dispatchers.IO) {
                command!!.run()
            }
        }
    }

    /**
     * Bridges INetwork to the instance returned by k.a(). Each method returns an empty string for
     * a null or empty URL, and also when that instance is not an OpenLanguageNetwork or its call
     * yields null.
     */
    private class NetworkAdapter : INetwork {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        @Throws(Exception::class)
        override fun get(url: String?, headers: MutableMap<String, String>?, plusCommonParam: Boolean, limitSize: Long): String {
            // Booleans are passed to PatchProxy as the bytes 1 or 0.
            val result = PatchProxy.proxy(arrayOf<Any?>(url, headers, (if (plusCommonParam) 1 else 0).toByte(), limitSize), this, changeQuickRedirect, false, 32254)
            if (result.isSupported) {
                return result.result as String
            }
            // Logged before the URL check, so a null URL produces the event text "get null".
            AppLogNewUtils.onEventV3(ZLinkInitTask.Companion.logTag, JSONObject().put("content", "get $url"))
            return if (url == null || url.length == 0) "" else {
                val instance = k.a()
                val iNetwork: OpenLanguageNetwork? = if (instance is OpenLanguageNetwork) instance else null
                val httpRequestOptionBuilder = k.a_2()
                // Copies plusCommonParam onto the options object from k.a_2() before the request
                // is made.
                httpRequestOptionBuilder.a = plusCommonParam
                iNetwork?.let { it.a(url, headers, httpRequestOptionBuilder) } ?: ""
            }
        }

        @Throws(JSONException::class)
        override fun post(url: String?, headers: MutableMap<String, String>?, bodyData: ByteArray?, gzipCompress: Boolean, mime: String?, plusCommonParam: Boolean): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(url, headers, bodyData, (if (gzipCompress) 1 else 0).toByte(), mime, (if (plusCommonParam) 1 else 0).toByte()), this, changeQuickRedirect, false, 32255)
            if (result.isSupported) {
                return result.result as String
            }
            AppLogNewUtils.onEventV3(ZLinkInitTask.Companion.logTag, JSONObject().put("content", "post $url"))
            return if (url == null || url.length == 0) "" else {
                val instance = k.a()
                val iNetwork: OpenLanguageNetwork? = if (instance is OpenLanguageNetwork) instance else null
                val httpRequestOptionBuilder = k.a_2()
                httpRequestOptionBuilder.a = plusCommonParam
                // Writes into the caller's headers map in place. With a null map, both the gzip
                // and the Content-Type header are dropped.
                if (gzipCompress && headers != null) {
                    headers["Accept-Encoding"] = "gzip"
                }
                // Set only for a non-empty mime such as "application/json"; null or "" leaves any
                // existing Content-Type untouched.
                if (!(mime == null || mime.length == 0) && headers != null) {
                    headers["Content-Type"] = mime
                }
                iNetwork?.let { it.a(url, bodyData, headers, httpRequestOptionBuilder) } ?: ""
            }
        }

        @Throws(JSONException::class)
        override fun post(url: String?, params: MutableMap<String, String>?, plusCommonParam: Boolean): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(url, params, (if (plusCommonParam) 1 else 0).toByte()), this, changeQuickRedirect, false, 32256)
            if (result.isSupported) {
                return result.result as String
            }
            AppLogNewUtils.onEventV3(ZLinkInitTask.Companion.logTag, JSONObject().put("content", "post 2 $url"))
            return if (url == null || url.length == 0) "" else {
                val instance = k.a()
                val iNetwork: OpenLanguageNetwork? = if (instance is OpenLanguageNetwork) instance else null
                val httpRequestOptionBuilder = k.a_2()
                httpRequestOptionBuilder.a = plusCommonParam
                val list = ArrayList<Pair<String, String>>()
                // Copies params into android.util.Pair entries in the map's iteration order; null
                // params yields an empty list.
                params?.entries?.forEach {
                    list.add(Pair(it.key, it.value))
                }
                // Headers are passed as null, so this form-style post sends no caller-supplied
                // headers.
                iNetwork?.let { it.a(url, list, null, httpRequestOptionBuilder) } ?: ""
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var logTag: String = "ZLinkInitTask"

        /**
         * Reads the app through BaseApplication.getApp(), so it needs no ZLinkInitTask instance.
         * It repeats the huawei channel gate and logs an event, but reaches the SDK only when
         * DeepLinkApi.isInited() is true. Otherwise it does nothing further.
         */
        @Throws(JSONException::class)
        fun uploadReferrer() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32238).isSupported) {
                return
            }
            val application: BaseApplication = BaseApplication.getApp()
            if (!application.channel.contains("huawei")) {
                return
            }
            AppLogNewUtils.onEventV3(logTag, JSONObject().put("content", "referrerAndUploadForHuaWeiAsync"))
            if (DeepLinkApi.isInited()) {
                // The extra "isInited" event separates calls that reached the SDK from those
                // skipped before init.
                AppLogNewUtils.onEventV3(logTag, JSONObject().put("content", "isInited"))
                DeepLinkApi.referrerAndUploadForHuaWeiAsync(BaseApplication.getAppContext() as Context, true)
            }
        }
    }
}
