/*
 * Reads and refreshes the ol_app_time_interval_config entry of IAppTimeIntervalSettings held in
 * mStorage. getSettingsString records the key with mExposedManager, can emit an iEnsure report,
 * and then returns the stored text or "{}" when mStorage is null or storage.c rejects the key.
 * updateSettings accepts data from the caller or, when given null, may obtain it itself, depending
 * on how a value stored under a class-qualified key in localStore compares with -237377014. It
 * then writes the key's value into mStorage, calls storage.a(), and stores settingsData.c under
 * that class-qualified key.
 */
package com.renrazo.base.settings

import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.f
import com.bytedance.news.common.settings.api.j
import com.bytedance.news.common.settings.internal.IEnsureWrapper
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.news.common.settings.internal.e
import com.bytedance.news.common.settings.internal.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class `IAppTimeIntervalSettings$$Impl`(private var mStorage: j?) : IAppTimeIntervalSettings {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: e = object : e {
        override fun <T> create(aClass: Class<T>): T? {
            return null
        }
    }
    private val mExposedManager = a_2.a(b_2.b())
    /**
     * Held as nullable; if getInstance returns null, the iEnsure calls in this class do nothing.
     */
    private var iEnsure: IEnsure? = IEnsureWrapper.getInstance()

    override fun getSettingsString(): String {
        mExposedManager.a("ol_app_time_interval_config")


        // A true result from a_2.d for the key only adds a report with a_2.d() and the thread
        // name; the lookup continues regardless.
        if (a_2.d("ol_app_time_interval_config")) {
            iEnsure?.ensureNotReachHere("get settings key = ol_app_time_interval_config time = " + a_2.d() + " thread name = " + Thread.currentThread().name)
        }


        val storage = mStorage
        // The empty JSON object is the fallback for both a null mStorage and a key that storage.c
        // does not accept.
        return if (storage != null && storage.c("ol_app_time_interval_config")) storage.a("ol_app_time_interval_config") else "{}"

    }

    override fun updateSettings(settingsData: f?) {
        var settingsData = settingsData


        val localStore = h.a(b_2.b())
        if (settingsData == null) {
            val ret = localStore.c("ol_app_time_interval_config_com.renrazo.base.settings.IAppTimeIntervalSettings")
            // Any stored value other than -237377014 triggers a fetch, and the number is saved so
            // that later null calls move on to the else branches.
            if (-237377014 != ret) {
                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
                try {
                    // If a_2.b() is true and the fetch gave null, no marker is saved and this
                    // branch is entered again next time.
                    if (a_2.b()) {
                        if (settingsData != null) {
                            localStore.a("ol_app_time_interval_config_com.renrazo.base.settings.IAppTimeIntervalSettings", -237377014)
                        }
                    } else {
                        localStore.a("ol_app_time_interval_config_com.renrazo.base.settings.IAppTimeIntervalSettings", -237377014)
                    }
                } catch (t: Throwable) {
                    // When saving the marker throws, a second save is attempted if data was
                    // fetched, and the Throwable goes to iEnsure.
                    if (settingsData != null) {
                        localStore.a("ol_app_time_interval_config_com.renrazo.base.settings.IAppTimeIntervalSettings", -237377014)
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettingsStatic error")
                }
            } else if (localStore.c("ol_app_time_interval_config_com.renrazo.base.settings.IAppTimeIntervalSettings", "")) {
                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
            } else {
                try {
                    if (settingsData == null) {
                        if (a_2.b()) {
                            // A fetch here requires a_2.b() to be true and localStore.e to be
                            // false for the key, and is followed by localStore.d on that key.
                            if (!localStore.e("ol_app_time_interval_config_com.renrazo.base.settings.IAppTimeIntervalSettings")) {
                                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
                                localStore.d("ol_app_time_interval_config_com.renrazo.base.settings.IAppTimeIntervalSettings")
                            }
                        }
                    }
                } catch (t: Throwable) {
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettingsStatic error")
                }
            }
        }

        val storage = mStorage
        // Both conditions must hold; with mStorage null, data from the caller or a fetch is not
        // applied.
        if (settingsData != null && storage != null) {
            val json = settingsData.a
            // Only this single entry is taken from the JSON; when it is missing, storage.a() and
            // the settingsData.c record still happen.
            if (json != null && json.has("ol_app_time_interval_config")) {
                val value = json.optString("ol_app_time_interval_config")
                storage.a("ol_app_time_interval_config", value)
            }
            storage.a()
            // This is the same class-qualified key consulted by the marker checks at the top of
            // updateSettings.
            localStore.b("ol_app_time_interval_config_com.renrazo.base.settings.IAppTimeIntervalSettings", settingsData.c)

        } else if (settingsData != null) {
            val currentStorage = mStorage

        }
    }

    companion object {

        private val GSON = Gson()
    }
}
