/*
 * Supplies the push SDK's settings for this app: identity fields read from CommonApplication, the
 * API host from PushInitTask, the current process name, a red-badge lifecycle adapter,
 * AppLog-backed event senders and a notification-click handler. The overrides turn off auto-init,
 * auto-start and the frontier channel. With a PushCallback, getConfiguration assembles a full
 * Configuration through its Builder with the same choices; without one it defers to the base
 * class, and a click then opens nothing. Clicks run through startPushIntent, which rewrites the
 * push's open_url through the callback and launches a VIEW intent carrying the message's metadata.
 * Most methods first hand their arguments to PatchProxy.proxy with changeQuickRedirect and a fixed
 * id, and return the proxy's result instead of their body whenever isSupported is true.
 */
package com.bytedance.push

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.bytedance.common.push.frontier.FrontierConfiguration
import com.bytedance.common.utility.StringUtils
import com.bytedance.push.config.AbstractPushConfiguration
import com.bytedance.push.config.BDPushBaseConfiguration
import com.bytedance.push.frontier.FrontierStrategy
import com.bytedance.push.frontier.service.FrontierService
import com.bytedance.push.interfaze.EventSender
import com.bytedance.push.interfaze.OnPushClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.util.IntentUtils
import com.ss.android.message.PushLifeAdapter
import com.ss.android.newmedia.redbadge.RedBadgePushLifeAdapter
import com.renrazo.doraemon.CommonApplication
import com.renrazo.dravovik.push.PushCallback
import com.renrazo.dravovik.push.PushInitTask
import org.json.JSONObject
import java.util.Locale

class BDPushConfiguration @JvmOverloads constructor(
    private val mApplication: Application,
    private val iPushCallBack: PushCallback? = null
) : AbstractPushConfiguration(mApplication) {

    /**
     * The frontier channel is never used; getConfiguration's inner FrontierConfiguration returns
     * the same strategy.
     */
    override fun getFrontierMode(): FrontierStrategy = FrontierStrategy.STRATEGY_NOT_USE

    override fun getFrontierService(): FrontierService {
        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18817);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as FrontierService;
        }
        // A new empty service is created on each call, not cached.
        return EmptyFrontierService()
    }

    /**
     * Both auto flags are false, so the push SDK must be started explicitly; the Builder path sets
     * the same two flags.
     */
    override fun enableAutoInit() = false

    override fun enableAutoStart() = false

    override fun getBDPushBaseConfiguration(): BDPushBaseConfiguration {
        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18811);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as BDPushBaseConfiguration;
        }
        // Reuses getAppInfo and the shared PushInitTask.apiHost; the third argument is passed as
        // false.
        return BDPushBaseConfiguration(getAppInfo(), PushInitTask.apiHost, false)
    }

    override fun getProcess(): String {
        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18806);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as String;
        }
        // Returns the name of the process this code runs in, so each process reports itself.
        return IntentUtils.getCurProcessName(mApplication)
    }

    override fun getPushLifeAdapters(): MutableList<PushLifeAdapter> {
        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18808);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as MutableList<PushLifeAdapter>;
        }
        // A fresh single-element list on each call, holding only the red-badge adapter.
        return mutableListOf(RedBadgePushLifeAdapter())
    }

    override fun getEventSender(): EventSender {
        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18814);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as EventSender;
        }
        // Unlike the Builder path, this path uses AppLogEventSender, whose onEventV3 accepts null
        // arguments.
        return AppLogEventSender()
    }

    override fun getOnPushClickListener(): OnPushClickListener {
        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18815);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as OnPushClickListener;
        }
        return object : OnPushClickListener {
            override fun onClickPush(context: Context, from: Int, body: PushBody): JSONObject {
                var PatchProxy_proxy_result = PatchProxy.proxy(arrayOf(context, from, body), this, changeQuickRedirect, false, 18805);
                if (PatchProxy_proxy_result.isSupported) {
                    return PatchProxy_proxy_result.result as JSONObject;
                }
                // Does nothing when iPushCallBack is null, yet the JSON below is still returned.
                startPushIntent(context, from, body)
                // The returned JSON carries only the push title under "title".
                return JSONObject().apply { put("title", body.title) }
            }
        }
    }

    override fun getConfiguration(): Configuration {
        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18810);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as Configuration;
        }
        // Without a callback the base class builds the configuration; with one, every setting is
        // given explicitly below.
        return if (iPushCallBack == null) {
            super.getConfiguration()
        } else {
            // super.mApplication is the same Application the constructor passed to the base class.
            Configuration.Builder(super.mApplication, getAppInfo(), PushInitTask.apiHost)
                .setAutoStart(false)
                .setAutoInit(false)
                .setProcess(IntentUtils.getCurProcessName(super.mApplication))
                .addPushLifeAdapter(RedBadgePushLifeAdapter())
                .setOnPushClickListener(object : OnPushClickListener {
                    override fun onClickPush(context: Context, from: Int, body: PushBody): JSONObject {
                        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOf(context, from, body), this, changeQuickRedirect, false, 18798);
                        if (PatchProxy_proxy_result.isSupported) {
                            return PatchProxy_proxy_result.result as JSONObject;
                        }
                        startPushIntent(context, from, body)
                        return JSONObject().apply { put("title", body.title) }
                    }
                })
                .setEventSender(CheckedAppLogEventSender())
                .setFrontierConfiguration(object : FrontierConfiguration {
                    override fun getFrontierMode(): FrontierStrategy = FrontierStrategy.STRATEGY_NOT_USE

                    override fun getFrontierService(): FrontierService {
                        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18802);
                        if (PatchProxy_proxy_result.isSupported) {
                            return PatchProxy_proxy_result.result as FrontierService;
                        }
                        // ConfigFrontierService here, whereas the class-level getFrontierService
                        // returns EmptyFrontierService.
                        return ConfigFrontierService()
                    }

                    override fun getSessionId() = ""

                    override fun disableAutoStartChildProcess(): Boolean {
                        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18801);
                        if (PatchProxy_proxy_result.isSupported) {
                            return PatchProxy_proxy_result.result as Boolean;
                        }
                        // Same brand check as the class-level disableAutoStartChildProcess.
                        return isGoogle()
                    }
                }).build()
        }
    }

    override fun disableAutoStartChildProcess(): Boolean {
        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18809);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as Boolean;
        }
        // True on devices whose brand is "google" or "android", case-insensitively.
        return isGoogle()
    }

    /**
     * Lowercases Build.BRAND with the default locale and compares it to two literals: "Google"
     * becomes "google" and yields true, while "Samsung" yields false.
     */
    private fun isGoogle(): Boolean {
        var PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18807);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as Boolean;
        }
        val brand = Build.BRAND
        // A null brand falls through to false.
        return brand?.let {
            TextUtils.equals(it.toLowerCase(Locale.getDefault()), "google")
                    || TextUtils.equals(it.toLowerCase(Locale.getDefault()), "android")
        } ?: false
    }

    /**
     * Builds a new AppInfo on each call by copying six identity fields from the shared app
     * context.
     */
    private fun getAppInfo(): AppInfo {
        val PatchProxy_proxy_result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 18816);
        if (PatchProxy_proxy_result.isSupported) {
            return PatchProxy_proxy_result.result as AppInfo;
        }
        val app = CommonApplication.getAppContext()
        return AppInfo().apply {
            aid = app.aid
            appName = app.appName
            channel = app.channel
            updateVersionCode = app.updateVersionCode
            versionCode = app.versionCode
            version = app.version
        }
    }

    // Opens the push's url, or the app's launch activity when the push has none.
    private fun startPushIntent(context: Context, pushType: Int, body: PushBody) {
        // When the proxy handles the call, no intent is built or started.
        if (PatchProxy.proxy(arrayOf(context, pushType, body), this, changeQuickRedirect, false, 18812).isSupported) return;
        // A callback is needed because the url branch below relies on it for rewriting and scheme
        // checks.
        if (iPushCallBack == null) {
            return
        }

        run {
            // An empty or null open_url selects the launch intent for this package, which gets no
            // message extras apart from msg_from.
            val intent = if (StringUtils.isEmpty(body.open_url)) {
                IntentUtils.getLaunchIntent(context, context.packageName)
            } else {
                // Overwrites open_url on the body itself, so the rewritten url is also what later
                // readers of this PushBody see.
                body.open_url = iPushCallBack!!.getPushSetting(body.open_url)

                val uri = Uri.parse(body.open_url)
                // A url with no scheme gives an empty string, so isPushEnabled always receives a
                // non-null value.
                val scheme = uri.scheme ?: ""
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    // The fromSelfKey flag is added only for schemes the callback accepts.
                    if (iPushCallBack!!.isPushEnabled(scheme)) {
                        putExtra(PushInitTask.fromSelfKey, true)
                    }
                    data = uri
                    // NEW_TASK is added because the context may not be an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("from_notification", true)
                    putExtra("msg_from", 1)
                    putExtra("msg_id", body.id)
                    // pushType, the `from` value handed to onClickPush, is passed on under
                    // "message_from".
                    putExtra("message_from", pushType)
                    // Extra data is attached only when it is non-empty.
                    if (!StringUtils.isEmpty(body.extra)) {
                        putExtra("message_extra", body.extra)
                    }
                }
            }
            // Applies to both branches; for the VIEW intent it sets msg_from to the same 1 again.
            intent.putExtra("msg_from", 1)
            context.startActivity(intent)
        }
    }

    /**
     * Frontier service for the Builder path; it declares no members of its own.
     */
    class ConfigFrontierService : FrontierService

    class EmptyFrontierService : FrontierService

    /**
     * Forwards both event styles to AppLog unchanged; only the Builder path in getConfiguration
     * uses it.
     */
    class CheckedAppLogEventSender : EventSender {

        override fun onEvent(
            context: Context?, category: String?, tag: String?, label: String?,
            value: Long, extValue: Long, extJson: JSONObject?
        ) {
            if (PatchProxy.proxy(arrayOf(
                    context,
                    category,
                    tag,
                    label,
                    value,
                    extValue,
                    extJson
                ), this, changeQuickRedirect, false, 18799).isSupported
            ) return;
            AppLog.onEvent(context, category, tag, label, value, extValue, extJson)
        }

        override fun onEventV3(eventName: String, params: JSONObject) {
            // Non-null parameters mean a Kotlin-side null check rejects null arguments before the
            // proxy call runs.
            if (PatchProxy.proxy(arrayOf(eventName, params), this, changeQuickRedirect, false, 18800).isSupported) return;
            AppLogNewUtils.onEventV3(eventName, params)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null;
        }
    }

    /**
     * Forwards both event styles to AppLog unchanged and is returned by getEventSender.
     */
    class AppLogEventSender : EventSender {

        override fun onEvent(
            context: Context?, category: String?, tag: String?, label: String?,
            value: Long, extValue: Long, extJson: JSONObject?
        ) {
            if (PatchProxy.proxy(arrayOf(
                    context,
                    category,
                    tag,
                    label,
                    value,
                    extValue,
                    extJson
                ), this, changeQuickRedirect, false, 18803).isSupported
            ) return;
            AppLog.onEvent(context, category, tag, label, value, extValue, extJson)
        }

        /**
         * Nullable parameters, so nulls reach AppLogNewUtils.onEventV3 as given.
         */
        override fun onEventV3(eventName: String?, params: JSONObject?) {
            if (PatchProxy.proxy(arrayOf(eventName, params), this, changeQuickRedirect, false, 18804).isSupported) return;
            AppLogNewUtils.onEventV3(eventName, params)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null;
        }
    }

    /**
     * Passed by every PatchProxy.proxy call in the outer class and its anonymous listeners; it
     * starts as null, and this file never assigns it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
}
