/*
 * Holds the settings key ol_app_ttnet_config in mStorage and returns it as a string, falling back
 * to "{}" when the key is absent or there is no store. updateSettings applies the SettingsData
 * passed in. When it gets null, it looks at the version, token and migration marks stored in
 * SettingsLocalStore under ol_app_ttnet_config_com.renrazo.base.settings.ITTNetSettings, and these
 * choose whether SettingsFetcher loads data. The resulting data has its key copied into mStorage,
 * and then the store is committed and the token saved. Both methods first offer the call to
 * PatchProxy, and a supported result is returned in place of the body.
 */
package com.renrazo.base.settings

import com.bytedance.news.common.settings.api.SettingsData
import com.bytedance.news.common.settings.api.SettingsStorage
import com.bytedance.news.common.settings.api.exposed.SettingsExposedManager
import com.bytedance.news.common.settings.internal.IEnsureWrapper
import com.bytedance.news.common.settings.internal.SettingsContext
import com.bytedance.news.common.settings.internal.SettingsFetcher
import com.bytedance.news.common.settings.internal.SettingsInstanceCreator
import com.bytedance.news.common.settings.internal.SettingsLocalStore
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * Both methods depend on mStorage; when it is null, reads give "{}" and updates store nothing.
 */
open class `ITTNetSettings$$Impl`(private var mStorage: SettingsStorage?): ITTNetSettings  {

    private var mExposedManager: SettingsExposedManager
    /**
     * This comes from IEnsureWrapper in init; reports go through it only when it is not null.
     */
    private var iEnsure: IEnsure? = null

    private val mInstanceCreator = object : SettingsInstanceCreator {
        // Any class passed in gets null back.
        override fun <T : Any?> create(clazz: Class<T>?): T? {
            return null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any?>()

    private val mTransientSettings = ConcurrentHashMap<String, Any?>()

    private val mCachedSettings = ConcurrentHashMap<String, Any?>()

    init {
        mExposedManager = SettingsExposedManager.getInstance(SettingsContext.getContext())
        iEnsure = IEnsureWrapper.getInstance()
    }

    override fun getSettingsString(): String {
        // When supported, the proxy's result, cast to String, is returned, and marking and storage
        // are skipped.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25548)
        if (result.isSupported) {
            return result.result as String
        }
        // Each read past the proxy marks ol_app_ttnet_config as exposed before storage is looked
        // at.
        mExposedManager.markExposed("ol_app_ttnet_config")
        // A report with the time and thread name goes out only when shouldReportAccess asks for it
        // and iEnsure is set.
        if (SettingsExposedManager.shouldReportAccess("ol_app_ttnet_config")) {
            iEnsure?.ensureNotReachHere("get settings key = ol_app_ttnet_config time = " + SettingsExposedManager.getTime() + " thread name = " + Thread.currentThread().name);
        }
        val sp = mStorage
        // The contains check makes an absent key yield "{}" and not getString's result for a
        // missing key.
        if (sp != null && sp.contains("ol_app_ttnet_config")) {
            return sp.getString("ol_app_ttnet_config")
        } else {
            return "{}"
        }
    }


    /**
     * A non-null argument is written directly; null lets the local store decide whether to load
     * anything.
     */
    override fun updateSettings(settingsData: SettingsData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settingsData), this, changeQuickRedirect, false, 25547).isSupported) {
            return
        }

        var mSettings = settingsData

        val localStore = SettingsLocalStore.getInstance(SettingsContext.getContext())

        if (mSettings == null) {
            // reload when the stored version of this settings class differs
            if (-221871580 != localStore.getVersion("ol_app_ttnet_config_com.renrazo.base.settings.ITTNetSettings")) {
                // The fetch may give null; in that case, with the one-store flag on, the version
                // is not recorded and the next null-argument call loads again.
                mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                try {
                    if (SettingsExposedManager.isUseOneSpForAppSettingsStatic()) {
                        if (mSettings != null) {
                            localStore.setVersion("ol_app_ttnet_config_com.renrazo.base.settings.ITTNetSettings", -221871580)
                        }
                    } else {
                        localStore.setVersion("ol_app_ttnet_config_com.renrazo.base.settings.ITTNetSettings", -221871580);
                    }
                } catch (throwable: Throwable) {
                    // A throwing flag check still records the version if data was loaded, and
                    // reports the throwable.
                    if(mSettings != null) {
                        localStore.setVersion("ol_app_ttnet_config_com.renrazo.base.settings.ITTNetSettings", -221871580)
                    }
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(throwable, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            } else {
                // Once the version matches, a true isTokenChanged for this key brings a fresh
                // load.
                if (localStore.isTokenChanged("ol_app_ttnet_config_com.renrazo.base.settings.ITTNetSettings", "") ) {
                    mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                } else {
                    try {
                        // Otherwise a single migration load runs, and markMigrated stops it from
                        // running again while the version and token stay unchanged.
                        if (null == mSettings && SettingsExposedManager.isUseOneSpForAppSettingsStatic() && !localStore.isMigrated("ol_app_ttnet_config_com.renrazo.base.settings.ITTNetSettings")) {
                            mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("");
                            localStore.markMigrated("ol_app_ttnet_config_com.renrazo.base.settings.ITTNetSettings");
                        }
                    } catch (throwable2: Throwable) {
                        // If this fails, mSettings remains null and nothing is written below.
                        iEnsure?.ensureNotReachHere(throwable2, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            }
        }

        val sp = mStorage
        // With no data or no store there is no put, no commit and no token update.
        if (mSettings == null || sp == null) {
            if (null != mSettings) {
                val storage = mStorage
            }
        }else {
            val message: JSONObject? = mSettings.settingsJson
            // A JSON without the key leaves the stored value as it was, but the commit and token
            // write still happen.
            if (message != null && message.has("ol_app_ttnet_config")) {
                // optString keeps the value as text, so {"ol_app_ttnet_config": {"t":5}} stores
                // {"t":5}.
                sp.putString("ol_app_ttnet_config", message.optString("ol_app_ttnet_config"));
            }
            // The put is committed before the token is saved, so the value is persisted first.
            sp.commit()
            // The saved token is what later isTokenChanged calls for this key compare against.
            localStore.setToken("ol_app_ttnet_config_com.renrazo.base.settings.ITTNetSettings", mSettings.token);
        }
    }
}
