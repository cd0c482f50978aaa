/*
 * Keeps the ol_app_tech_config entry of IAppTechSettings in mStorage, reading it back through
 * getSettingsString and refreshing it through updateSettings. A read notes the key with
 * mExposedManager, may raise an iEnsure report, and returns the stored string or "{}". An update
 * given null data decides whether to fetch data itself by comparing a number kept under
 * "ol_app_tech_config_com.renrazo.base.settings.IAppTechSettings" in localStore with -1129184885.
 * Any resulting data has its single key copied into mStorage, followed by storage.a() and a record
 * of settingsData.c under the same class-qualified key.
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

class `IAppTechSettings$$Impl`(private var mStorage: j?) : IAppTechSettings {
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
     * A null instance makes every report below a no-op through the safe call.
     */
    private var iEnsure: IEnsure? = IEnsureWrapper.getInstance()

    override fun getSettingsString(): String {
        mExposedManager.a("ol_app_tech_config")


        // The report includes a_2.d() and the calling thread's name; it does not stop the read
        // that follows.
        if (a_2.d("ol_app_tech_config")) {
            iEnsure?.ensureNotReachHere("get settings key = ol_app_tech_config time = " + a_2.d() + " thread name = " + Thread.currentThread().name)
        }


        val storage = mStorage
        // A null mStorage or a key that storage.c rejects both return "{}" rather than null.
        return if (storage != null && storage.c("ol_app_tech_config")) storage.a("ol_app_tech_config") else "{}"

    }

    override fun updateSettings(settingsData: f?) {
        var settingsData = settingsData


        val localStore = h.a(b_2.b())
        if (settingsData == null) {
            val ret = localStore.c("ol_app_tech_config_com.renrazo.base.settings.IAppTechSettings")
            // The fixed number acts as a marker: if the stored value differs, data is fetched and
            // the marker stored, so subsequent null calls fall to the later branches.
            if (-1129184885 != ret) {
                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
                try {
                    // When a_2.b() is true, the marker is stored only if the fetch returned data;
                    // otherwise it is stored unconditionally.
                    if (a_2.b()) {
                        if (settingsData != null) {
                            localStore.a("ol_app_tech_config_com.renrazo.base.settings.IAppTechSettings", -1129184885)
                        }
                    } else {
                        localStore.a("ol_app_tech_config_com.renrazo.base.settings.IAppTechSettings", -1129184885)
                    }
                } catch (t: Throwable) {
                    // A throwing write is retried once when data exists, and the Throwable is
                    // reported instead of propagated.
                    if (settingsData != null) {
                        localStore.a("ol_app_tech_config_com.renrazo.base.settings.IAppTechSettings", -1129184885)
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettingsStatic error")
                }
            } else if (localStore.c("ol_app_tech_config_com.renrazo.base.settings.IAppTechSettings", "")) {
                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
            } else {
                try {
                    if (settingsData == null) {
                        if (a_2.b()) {
                            // This fetch needs both a_2.b() true and localStore.e false for the
                            // key, and is followed by localStore.d on that key.
                            if (!localStore.e("ol_app_tech_config_com.renrazo.base.settings.IAppTechSettings")) {
                                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
                                localStore.d("ol_app_tech_config_com.renrazo.base.settings.IAppTechSettings")
                            }
                        }
                    }
                } catch (t: Throwable) {
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettingsStatic error")
                }
            }
        }

        val storage = mStorage
        // Without mStorage, nothing below runs, even when data was fetched.
        if (settingsData != null && storage != null) {
            val json = settingsData.a
            // optString copies the entry as text; if the key is absent, storage.a() and the
            // settingsData.c record still run.
            if (json != null && json.has("ol_app_tech_config")) {
                val value = json.optString("ol_app_tech_config")
                storage.a("ol_app_tech_config", value)
            }
            storage.a()
            localStore.b("ol_app_tech_config_com.renrazo.base.settings.IAppTechSettings", settingsData.c)

        } else if (settingsData != null) {
            val currentStorage = mStorage

        }
    }

    companion object {

        private val GSON = Gson()
    }
}
