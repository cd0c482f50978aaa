/*
 * Keeps one settings value, the string under key ol_oral_course_score_config, in the
 * SettingsStorage passed to the constructor. updateSettings stores SettingsData it is given. When
 * it is given null, it decides whether to load data through SettingsFetcher from the version,
 * token and migration records kept in SettingsLocalStore. It then copies the key into storage and
 * saves the token. getSettingsString marks the key exposed, may report the access through
 * IEnsureWrapper, and reads the stored string back, falling back to "{}".
 */
package com.renrazo.flutter.oral

import com.bytedance.news.common.settings.api.SettingsData
import com.bytedance.news.common.settings.api.SettingsStorage
import com.bytedance.news.common.settings.api.exposed.SettingsExposedManager
import com.bytedance.news.common.settings.internal.IEnsureWrapper
import com.bytedance.news.common.settings.internal.SettingsContext
import com.bytedance.news.common.settings.internal.SettingsFetcher
import com.bytedance.news.common.settings.internal.SettingsInstanceCreator
import com.bytedance.news.common.settings.internal.SettingsLocalStore
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.ConcurrentHashMap

class `IOralCourseScoreSettings$$Impl` : IOralCourseScoreSettings {
    private val iEnsure = IEnsureWrapper.getInstance()
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mExposedManager: SettingsExposedManager = SettingsExposedManager.getInstance(SettingsContext.getContext())
    private val mInstanceCreator = object : SettingsInstanceCreator {

        override fun <T> create(`type`: Class<T>): T? {
            return null
        }

    }
    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * May be null; then updateSettings writes nothing and getSettingsString always returns "{}".
     */
    private var mStorage: SettingsStorage? = null
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    constructor(storage: SettingsStorage?) {
        this.mStorage = storage
    }

    override fun updateSettings(__settings: SettingsData?) {
        // When PatchProxy reports this call as supported, the patched path has handled it and the
        // body below is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(`__settings`), this, changeQuickRedirect, false, 29423).isSupported) {
            return
        }
        var _settings_0: SettingsData? = `__settings`
        val localStore = SettingsLocalStore.getInstance(SettingsContext.getContext())
        // Only a null argument leads to loading here; a non-null argument goes straight to the
        // storage step below.
        if(`__settings` == null) {
            // The stored version already equals the expected constant. A full load then happens
            // only if the token recorded for this key changed, or if
            // isUseOneSpForAppSettingsStatic is on and the key is not yet marked migrated.
            if (-1773545756 == localStore.getVersion("ol_oral_course_score_config_com.renrazo.flutter.oral.IOralCourseScoreSettings")) {
                if(localStore.hasTokenChanged("ol_oral_course_score_config_com.renrazo.flutter.oral.IOralCourseScoreSettings", "")) {
                    _settings_0 = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                } else {
                    try {
                        if(_settings_0 == null && SettingsExposedManager.isUseOneSpForAppSettingsStatic()) {
                            if(!localStore.isMigrated("ol_oral_course_score_config_com.renrazo.flutter.oral.IOralCourseScoreSettings")) {
                                _settings_0 = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                                localStore.markMigrated("ol_oral_course_score_config_com.renrazo.flutter.oral.IOralCourseScoreSettings")
                            }
                        }
                    } catch(t: Throwable) {
                        val iEnsure = this.iEnsure
                        if(iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettingsStatic error")
                        }
                    }

                }

            } else {
                // Version mismatch: load, then record the version. With
                // isUseOneSpForAppSettingsStatic on, the version is recorded only if the load
                // returned data, so an empty load is retried on the next null call; with the flag
                // off it is recorded regardless.
                _settings_0 = SettingsFetcher.getInstance(SettingsContext.getContext()).loadSettings("")
                try {
                    if(SettingsExposedManager.isUseOneSpForAppSettingsStatic()) {
                        if(_settings_0 != null) localStore.setVersion("ol_oral_course_score_config_com.renrazo.flutter.oral.IOralCourseScoreSettings", -1773545756)
                    } else localStore.setVersion("ol_oral_course_score_config_com.renrazo.flutter.oral.IOralCourseScoreSettings", -1773545756)
                } catch(t: Throwable) {
                    // If the flag check throws, the version is still recorded when data was
                    // loaded, and the error is reported.
                    if(_settings_0 != null) {
                        localStore.setVersion("ol_oral_course_score_config_com.renrazo.flutter.oral.IOralCourseScoreSettings", -1773545756)
                    }
                    val iEnsure = this.iEnsure
                    if(iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettingsStatic error")
                    }
                }

            }


        }
        val storage = this.mStorage
        // Writing needs both data and storage; with no storage the data is dropped and no token is
        // saved.
        if (_settings_0 != null && storage != null) {
            val data = _settings_0!!.settingsJson
            if(data != null) {
                // Only a present key is copied, so a payload lacking it leaves the previously
                // stored string in place.
                if(data.has("ol_oral_course_score_config")) {
                    storage.putString("ol_oral_course_score_config", data.optString("ol_oral_course_score_config"))
                }
            }
            storage.apply()
            // The token is saved after apply, so a later null call can compare against it through
            // hasTokenChanged.
            localStore.saveToken("ol_oral_course_score_config_com.renrazo.flutter.oral.IOralCourseScoreSettings", _settings_0!!.token)
        } else if(_settings_0 != null) {
            var currentStorage = this.mStorage
        }
    }

    override fun getSettingsString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 29424)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        mExposedManager.markExposed("ol_oral_course_score_config")
        // Reporting is decided per key by SettingsExposedManager; the message carries the access
        // time and the calling thread's name.
        if (SettingsExposedManager.shouldReportAccess("ol_oral_course_score_config")) {
            val iEnsure = this.iEnsure
            if (iEnsure != null) {
                iEnsure.ensureNotReachHere(
                    "get settings key = ol_oral_course_score_config time = " + SettingsExposedManager.getAccessTime() + " thread name = " + Thread.currentThread().name
                )
            }
        }
        var storage = this.mStorage
        // Missing storage or a missing key yields the empty JSON object text rather than null.
        return if (storage == null || !storage.contains("ol_oral_course_score_config")) {
            "{}"
        } else storage.getString("ol_oral_course_score_config")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val GSON = Gson()
    }
}
