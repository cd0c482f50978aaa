/*
 * Supplies the settings library with its eager and lazy configuration objects. getConfig passes
 * the app context, a debug value and the three services created with this instance to the b_2
 * builder. getLazyConfig builds a d object from the app's update version code. Both methods can be
 * answered by PatchProxy first, and each puts its build between a labelled c.a call and a closing
 * c.a() call.
 */
package com.renrazo.base.settings

import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.services.apm.api.IEnsure
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.CommonApplication

// Settings Manager 配置
class SettingsConfigProviderImpl : SettingsConfigProvider {

    /**
     * These services are created once per provider, so every config this instance builds shares
     * the same request, preferences and AB version services.
     */
    private val settingsRequestService = SettingsRequestService()
    private val sharePreferencesService = SharePreferencesService()
    /**
     * This is the same AbVersionSettings whose a(vid) forwards non-empty AB version ids to
     * TeaAgent.
     */
    private val settingsAbVersionService = AbVersionSettings()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getConfig(): com.bytedance.news.common.settings.b_2 {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25559)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as com.bytedance.news.common.settings.b_2
        }

        com.ss.android.article.base.utils.c.a("SettingsManagerInitializer.init();")
        val debug = com.ss.android.common.util.g.b(CommonApplication.getAppContext())
        // The chain passes, in order, the context, the request service, the debug value, the AB
        // version service, false, the preferences service and true. Kotlin picks each a overload
        // by argument type.
        val builder = com.bytedance.news.common.settings.b_2.a_2()
                .a(CommonApplication.getAppContext())
                .a(settingsRequestService)
                .a(debug)
                .a(settingsAbVersionService)
                .b(false)
                .a(sharePreferencesService)
                .c(true)
        val build = builder.a()
        com.ss.android.article.base.utils.c.a()
        return build
    }

    override fun getLazyConfig(): com.bytedance.news.common.settings.d {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25558)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as com.bytedance.news.common.settings.d
        }

        com.ss.android.article.base.utils.c.a("SettingsManagerInitializer.getLazyConfig();")
        var app: String
        try {
            // For example, an update version code of 1234 becomes the string "1234".
            app = BaseApplication.getApp().getUpdateVersionCode().toString()
        } catch (e: Exception) {
            // On any Exception, the failure is reported to the IEnsure service when the lookup
            // returns one, and the stack trace is printed. The version then falls back to "0", so
            // a lazy config is still built.
            com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)?.ensureNotReachHere(e, "getLazyConfig")
            e.printStackTrace()
            app = "0"
        }

        val build = com.bytedance.news.common.settings.d.a_2().a(app).a()
        com.ss.android.article.base.utils.c.a()
        return build
    }
}
