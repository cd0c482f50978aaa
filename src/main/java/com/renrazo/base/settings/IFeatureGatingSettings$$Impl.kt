/*
 * Keeps the settings key feature_gating in mStorage and returns it as a string, or "" when the key
 * is absent or there is no store. updateSettings applies the caller's SettingsData. When the
 * argument is null, it checks the version, token and migration marks stored under
 * feature_gating_com.renrazo.base.settings.IFeatureGatingSettings in SettingsLocalStore, and these
 * decide whether SettingsFetcher loads data. Loaded or given data has its feature_gating entry
 * copied into mStorage, followed by a commit and a token write. Each public method first offers
 * the call to PatchProxy, and a supported result is returned in place of the body.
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
 * Both the getter and updateSettings go through mStorage; a null store gives the "" default and
 * makes updates write nothing.
 */
open class `IFeatureGatingSettings$$Impl`(private var mStorage: SettingsStorage?): IFeatureGatingSettings  {

    private var mExposedManager: SettingsExposedManager
    /**
     * This comes from IEnsureWrapper in init and may be null; every report is guarded against
     * that.
     */
    private var iEnsure: IEnsure? = null

    private val mInstanceCreator = object : SettingsInstanceCreator {
        // Every requested class yields null from this creator.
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
        // A supported proxy result is cast to String and returned, bypassing the exposure and read
        // steps.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25544)
        if (result.isSupported) {
            return result.result as String
        }
        // Every call that gets past the proxy marks feature_gating as read, whether or not the
        // store holds it.
        mExposedManager.markExposed("feature_gating")
        // An access report with time and thread name is sent only when shouldReportAccess asks for
        // one and iEnsure is present.
        if (SettingsExposedManager.shouldReportAccess("feature_gating")) {
            iEnsure?.ensureNotReachHere("get settings key = feature_gating time = " + SettingsExposedManager.getTime() + " thread name = " + Thread.currentThread().name);
        }
        val sp = mStorage
        // Checking contains first makes a missing key return "" and not whatever getString yields
        // for an absent key.
        if (sp != null && sp.contains("feature_gating")) {
            return sp.getString("feature_gating")
        } else {
            return ""
        }
    }


    /**
     * A null settingsData lets the local store decide whether to load; a non-null one skips
     * straight to the write.
     */
    override fun updateSettings(settingsData: SettingsData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settingsData), this, changeQuickRedirect, false, 25543).isSupported) {
            return
        }

        var mSettings = settingsData

        val localStore = SettingsLocalStore.getInstance(SettingsContext.getContext())

        if (mSettings == null) {
            // reload when the stored version of this settings class differs
            if (2023867441 != localStore.getVersion("feature_gating_com.renrazo.base.settings.IFeatureGatingSettings")) {
                // If the fetch yields null while the one-store flag is on, the version stays
                // unrecorded, so the load is retried on the next null-argument call.
                mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                try {
                    if (SettingsExposedManager.isUseOneSpForAppSettingsStatic()) {
                        if (mSettings != null) {
                            localStore.setVersion("feature_gating_com.renrazo.base.settings.IFeatureGatingSettings", 2023867441)
                        }
                    } else {
                        localStore.setVersion("feature_gating_com.renrazo.base.settings.IFeatureGatingSettings", 2023867441);
                    }
                } catch (throwable: Throwable) {
                    // If reading the flag throws, the version is kept only when data arrived, and
                    // the throwable is reported.
                    if(mSettings != null) {
                        localStore.setVersion("feature_gating_com.renrazo.base.settings.IFeatureGatingSettings", 2023867441)
                    }
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(throwable, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            } else {
                // When the version already matches, a true isTokenChanged for this key triggers a
                // new load.
                if (localStore.isTokenChanged("feature_gating_com.renrazo.base.settings.IFeatureGatingSettings", "") ) {
                    mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                } else {
                    try {
                        // When neither the version nor the token triggers a load, data is loaded
                        // once and the key is marked migrated, so this branch does not repeat.
                        if (null == mSettings && SettingsExposedManager.isUseOneSpForAppSettingsStatic() && !localStore.isMigrated("feature_gating_com.renrazo.base.settings.IFeatureGatingSettings")) {
                            mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("");
                            localStore.markMigrated("feature_gating_com.renrazo.base.settings.IFeatureGatingSettings");
                        }
                    } catch (throwable2: Throwable) {
                        // Any failure leaves mSettings null, and the write below is then skipped.
                        iEnsure?.ensureNotReachHere(throwable2, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            }
        }

        val sp = mStorage
        // Without data or without a store, nothing is put, committed or tokened.
        if (mSettings == null || sp == null) {
            if (null != mSettings) {
                val storage = mStorage
            }
        }else {
            val message: JSONObject? = mSettings.settingsJson
            // When the key is missing from the JSON, the existing stored value survives, though
            // commit and setToken still run.
            if (message != null && message.has("feature_gating")) {
                // optString turns the value into text, so {"feature_gating": {"x":true}} stores
                // {"x":true}.
                sp.putString("feature_gating", message.optString("feature_gating"));
            }
            sp.commit()
            // The token is written after the commit, so later isTokenChanged checks see the data
            // just stored.
            localStore.setToken("feature_gating_com.renrazo.base.settings.IFeatureGatingSettings", mSettings.token);
        }
    }
}
