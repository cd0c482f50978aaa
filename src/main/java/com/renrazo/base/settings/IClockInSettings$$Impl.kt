/*
 * Keeps the settings key ol_app_clock_config in mStorage and returns it as a string.
 * updateSettings uses the caller's SettingsData, or, when that is null, checks the version, token
 * and migration marks that SettingsLocalStore holds under
 * ol_app_clock_config_com.renrazo.base.settings.IClockInSettings to decide whether to load data
 * through SettingsFetcher. It then copies the key's value into mStorage, commits, and records the
 * token. getSettingsString reads that stored value back and returns "{}" when the key is absent or
 * mStorage is null. Both methods first hand the call to PatchProxy, whose supported result
 * replaces the rest of the body.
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
 * mStorage is the one store both methods read and write; when it is null the getter returns the
 * default and updateSettings writes nothing.
 */
open class `IClockInSettings$$Impl`(private var mStorage: SettingsStorage?): IClockInSettings  {

    private var mExposedManager: SettingsExposedManager
    /**
     * This is set in init from IEnsureWrapper, and every use is null-checked, so reports are
     * skipped when it is null.
     */
    private var iEnsure: IEnsure? = null

    private val mInstanceCreator = object : SettingsInstanceCreator {
        // This returns null for every class it is asked to create.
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
        // When the call is supported, the proxy result is cast to String and returned, which skips
        // the exposure marking and the storage read.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25542)
        if (result.isSupported) {
            return result.result as String
        }
        // The key is marked as read on every call that gets this far, before the store is checked.
        mExposedManager.markExposed("ol_app_clock_config")
        // The read is reported with the current time and thread name only when the manager asks
        // for access reports on this key.
        if (SettingsExposedManager.shouldReportAccess("ol_app_clock_config")) {
            iEnsure?.ensureNotReachHere("get settings key = ol_app_clock_config time = " + SettingsExposedManager.getTime() + " thread name = " + Thread.currentThread().name);
        }
        val sp = mStorage
        // contains is checked first, so a missing key falls back to "{}" and not to whatever
        // getString gives for an absent key.
        if (sp != null && sp.contains("ol_app_clock_config")) {
            return sp.getString("ol_app_clock_config")
        } else {
            return "{}"
        }
    }


    /**
     * A non-null argument is applied directly; a null one may lead to a load here, or to no write
     * at all.
     */
    override fun updateSettings(settingsData: SettingsData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settingsData), this, changeQuickRedirect, false, 25541).isSupported) {
            return
        }

        var mSettings = settingsData

        val localStore = SettingsLocalStore.getInstance(SettingsContext.getContext())

        if (mSettings == null) {
            // reload when the stored version of this settings class differs
            if (-307564525 != localStore.getVersion("ol_app_clock_config_com.renrazo.base.settings.IClockInSettings")) {
                // The load can return null; with the one-store flag on, the version is then left
                // unrecorded, so the next call with a null argument tries again.
                mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                try {
                    if (SettingsExposedManager.isUseOneSpForAppSettingsStatic()) {
                        if (mSettings != null) {
                            localStore.setVersion("ol_app_clock_config_com.renrazo.base.settings.IClockInSettings", -307564525)
                        }
                    } else {
                        localStore.setVersion("ol_app_clock_config_com.renrazo.base.settings.IClockInSettings", -307564525);
                    }
                } catch (throwable: Throwable) {
                    // If the flag check throws, the version is recorded only when data was loaded,
                    // and the error is reported.
                    if(mSettings != null) {
                        localStore.setVersion("ol_app_clock_config_com.renrazo.base.settings.IClockInSettings", -307564525)
                    }
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(throwable, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            } else {
                // When the version matches and isTokenChanged returns true for this key, a fresh
                // load is forced.
                if (localStore.isTokenChanged("ol_app_clock_config_com.renrazo.base.settings.IClockInSettings", "") ) {
                    mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                } else {
                    try {
                        // Otherwise this is a one-time migration load; markMigrated keeps later
                        // calls with the same version and token from loading again.
                        if (null == mSettings && SettingsExposedManager.isUseOneSpForAppSettingsStatic() && !localStore.isMigrated("ol_app_clock_config_com.renrazo.base.settings.IClockInSettings")) {
                            mSettings = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("");
                            localStore.markMigrated("ol_app_clock_config_com.renrazo.base.settings.IClockInSettings");
                        }
                    } catch (throwable2: Throwable) {
                        // After a failure here mSettings stays null, so the write below is
                        // skipped.
                        iEnsure?.ensureNotReachHere(throwable2, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            }
        }

        val sp = mStorage
        // No data or no store means no put, no commit and no token update.
        if (mSettings == null || sp == null) {
            if (null != mSettings) {
                val storage = mStorage
            }
        }else {
            val message: JSONObject? = mSettings.settingsJson
            // If the JSON lacks the key, the old stored value stays, but the commit and the token
            // update still run.
            if (message != null && message.has("ol_app_clock_config")) {
                // optString stores the value as text: for {"ol_app_clock_config": {"a":1}} the
                // stored string is {"a":1}, which the getter then returns.
                sp.putString("ol_app_clock_config", message.optString("ol_app_clock_config"));
            }
            sp.commit()
            // The token is stored last, so a later isTokenChanged call compares against the data
            // just applied.
            localStore.setToken("ol_app_clock_config_com.renrazo.base.settings.IClockInSettings", mSettings.token);
        }
    }
}
