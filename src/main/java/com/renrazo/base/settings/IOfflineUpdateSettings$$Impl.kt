/*
 * Stores and serves the settings key ol_app_offline_update_config through mStorage. The getter
 * returns the stored string, or "{}" when the key is missing or mStorage is null. updateSettings
 * takes the given SettingsData; for a null argument, it uses the version, token and migration
 * state kept in SettingsLocalStore under
 * ol_app_offline_update_config_com.renrazo.base.settings.IOfflineUpdateSettings to decide whether
 * to load through SettingsFetcher. Any data it ends up with has this key written to mStorage, then
 * a commit and a token record follow. Both methods first pass the call to PatchProxy and return
 * its result when that is supported.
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
 * mStorage is read by the getter and written by updateSettings; a null store yields the default
 * "{}" and no writes.
 */
open class `IOfflineUpdateSettings$$Impl`(private var mStorage: SettingsStorage?): IOfflineUpdateSettings {

    private var mExposedManager: SettingsExposedManager
    /**
     * This is assigned in init from IEnsureWrapper; each report checks it for null first.
     */
    private var iEnsure: IEnsure? = null

    private val mInstanceCreator = object : SettingsInstanceCreator {
        // The creator answers null for any class.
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
        // If PatchProxy supports the call, its result, cast to String, is the return value and
        // nothing below runs.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25546)
        if (result.isSupported) {
            return result.result as String
        }
        // Exposure is marked for every read that passes the proxy, including reads of a missing
        // key.
        mExposedManager.markExposed("ol_app_offline_update_config")
        // The access is reported, with time and thread name, only when the manager requests
        // reports for this key.
        if (SettingsExposedManager.shouldReportAccess("ol_app_offline_update_config")) {
            iEnsure?.ensureNotReachHere("get settings key = ol_app_offline_update_config time = " + SettingsExposedManager.getTime() + " thread name = " + Thread.currentThread().name);
        }
        val sp = mStorage
        // Testing contains first sends a missing key to the "{}" default, not to getString's
        // answer for an absent key.
        if (sp != null && sp.contains("ol_app_offline_update_config")) {
            return sp.getString("ol_app_offline_update_config")
        } else {
            return "{}"
        }
    }


    /**
     * Given data is written straight away; a null argument either loads data from the fetcher or
     * ends with nothing written.
     */
    override fun updateSettings(settingsData: SettingsData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settingsData), this, changeQuickRedirect, false, 25545).isSupported) {
            return
        }

        var mSettings = settingsData

        val localStore = SettingsLocalStore.getInstance(SettingsContext.getContext())

        if (mSettings == null) {
            // reload when the stored version of this settings class differs
            if (2089480860 != localStore.getVersion("ol_app_offline_update_config_com.renrazo.base.settings.IOfflineUpdateSettings")) {
                // A null fetch result with the one-store flag on leaves the version unset, so a
                // later null-argument call loads again.
                mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                try {
                    if (SettingsExposedManager.isUseOneSpForAppSettingsStatic()) {
                        if (mSettings != null) {
                            localStore.setVersion("ol_app_offline_update_config_com.renrazo.base.settings.IOfflineUpdateSettings", 2089480860)
                        }
                    } else {
                        localStore.setVersion("ol_app_offline_update_config_com.renrazo.base.settings.IOfflineUpdateSettings", 2089480860);
                    }
                } catch (throwable: Throwable) {
                    // When the flag lookup throws, the version is recorded only if the load
                    // returned data, and the error is reported.
                    if(mSettings != null) {
                        localStore.setVersion("ol_app_offline_update_config_com.renrazo.base.settings.IOfflineUpdateSettings", 2089480860)
                    }
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(throwable, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            } else {
                // If the version already matches, a true isTokenChanged for this key causes a
                // reload.
                if (localStore.isTokenChanged("ol_app_offline_update_config_com.renrazo.base.settings.IOfflineUpdateSettings", "") ) {
                    mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                } else {
                    try {
                        // The remaining case loads once for migration and marks the key migrated,
                        // so later calls with an unchanged version and token load nothing.
                        if (null == mSettings && SettingsExposedManager.isUseOneSpForAppSettingsStatic() && !localStore.isMigrated("ol_app_offline_update_config_com.renrazo.base.settings.IOfflineUpdateSettings")) {
                            mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("");
                            localStore.markMigrated("ol_app_offline_update_config_com.renrazo.base.settings.IOfflineUpdateSettings");
                        }
                    } catch (throwable2: Throwable) {
                        // A failure here leaves mSettings null, which skips the write below.
                        iEnsure?.ensureNotReachHere(throwable2, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            }
        }

        val sp = mStorage
        // Missing data or a missing store skips the put, the commit and the token write.
        if (mSettings == null || sp == null) {
            if (null != mSettings) {
                val storage = mStorage
            }
        }else {
            val message: JSONObject? = mSettings.settingsJson
            // When settingsJson has no such key, the old value is kept, while commit and setToken
            // still run.
            if (message != null && message.has("ol_app_offline_update_config")) {
                // The value is stored as text: {"ol_app_offline_update_config": {"v":2}} leaves
                // {"v":2} in storage.
                sp.putString("ol_app_offline_update_config", message.optString("ol_app_offline_update_config"));
            }
            // The commit follows the put, so the value is persisted before the token is recorded.
            sp.commit()
            // Storing the token last gives later isTokenChanged calls the token of the data just
            // written.
            localStore.setToken("ol_app_offline_update_config_com.renrazo.base.settings.IOfflineUpdateSettings", mSettings.token);
        }
    }
}
