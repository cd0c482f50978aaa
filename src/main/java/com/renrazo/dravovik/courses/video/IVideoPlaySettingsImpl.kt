/*
 * Serves the one settings key ol_app_video_config as a JSON string and refreshes it from incoming
 * or locally kept settings data. getSettingsString passes the key to mExposedManager before
 * reading it. It falls back to "{}" when mStorage is null or its c check on the key fails. When
 * updateSettings gets no data, it compares a fixed number with the value kept under the key joined
 * with the interface name to decide whether to load data from f. It then writes the key into
 * mStorage and saves the data's c field under that combined key.
 */
package com.renrazo.dravovik.courses.video

import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.j
import com.bytedance.news.common.settings.internal.IEnsureWrapper
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.news.common.settings.internal.e
import com.bytedance.news.common.settings.internal.h
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class `IVideoPlaySettings$$Impl`(private val mStorage: j?) : IVideoPlaySettings {

    companion object {
        private val GSON = Gson()

    }


    override fun getSettingsString(): String {
        mExposedManager.a("ol_app_video_config")
        // When a_2.d flags the key, the key, a_2.d() and the thread name are passed to iEnsure.
        // The read still goes ahead, and a null iEnsure skips the report.
        if (a_2.d("ol_app_video_config")) {
            iEnsure?.ensureNotReachHere("get settings key = ol_app_video_config time = " + a_2.d() + " thread name = " + Thread.currentThread().name + "")
        }
        // Callers never get null: without storage, or when the check fails, they get the empty
        // JSON object string.
        return if (mStorage != null && mStorage.c("ol_app_video_config")) mStorage.a("ol_app_video_config") else "{}"
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()

    private val mTransientSettings = ConcurrentHashMap<String, Any>()

    private val mCachedSettings = ConcurrentHashMap<String, Any>()

    private val mInstanceCreator = object : e {
        override fun <T> create(type: Class<T>): T? {
            return null
        }
    }

    private val mExposedManager = a_2.a(b_2.b())

    private val iEnsure = IEnsureWrapper.getInstance()

    override fun updateSettings(data: com.bytedance.news.common.settings.api.f?) {
        var settingsData = data
        // The local store is fetched even when data is given, because the final step writes to it.
        val settingsLocalStore = h.a(b_2.b())
        // Without fresh data, fall back to the locally stored settings depending on the stored version
        if (settingsData == null) {
            // A stored value different from this constant takes the first branch. That branch
            // loads data and stores the constant, so later calls go to the other branches.
            val isUseOneSpForAppSettings = 168940294
            if (isUseOneSpForAppSettings != settingsLocalStore.c("ol_app_video_config_com.renrazo.dravovik.courses.video.IVideoPlaySettings")) {
                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
                try {
                    // When a_2.b() is true, the constant is stored only if data was found, so an
                    // empty load runs again next time; otherwise it is stored either way.
                    if (a_2.b()) {
                        if (settingsData != null) {
                            settingsLocalStore.a("ol_app_video_config_com.renrazo.dravovik.courses.video.IVideoPlaySettings", isUseOneSpForAppSettings)
                        }
                    } else {
                        settingsLocalStore.a("ol_app_video_config_com.renrazo.dravovik.courses.video.IVideoPlaySettings", isUseOneSpForAppSettings)
                    }
                } catch (throwable: Throwable) {
                    if (settingsData != null) {
                        settingsLocalStore.a("ol_app_video_config_com.renrazo.dravovik.courses.video.IVideoPlaySettings", isUseOneSpForAppSettings)
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettingsStatic error")
                }

            } else if (settingsLocalStore.c("ol_app_video_config_com.renrazo.dravovik.courses.video.IVideoPlaySettings", "")) {
                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
            } else {
                try {
                    if (settingsData == null && a_2.b()) {
                        // The load needs a_2.b() true and a false e check on the combined key, and
                        // d is called on that key right after loading.
                        if (!settingsLocalStore.e("ol_app_video_config_com.renrazo.dravovik.courses.video.IVideoPlaySettings")) {
                            settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
                            settingsLocalStore.d("ol_app_video_config_com.renrazo.dravovik.courses.video.IVideoPlaySettings")
                        }
                    }
                } catch (throwable: Throwable) {
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettingsStatic error")
                }

            }
        }
        // Nothing is written when mStorage is null, even if data was found.
        if (settingsData != null && mStorage != null) {
            val settings = settingsData.a
            // Data without the key leaves the stored value as it was, but mStorage.a() and the
            // local-store write still run.
            if (settings?.has("ol_app_video_config") == true) {
                mStorage.a("ol_app_video_config", settings.optString("ol_app_video_config"))
            }
            mStorage.a()
            settingsLocalStore.b("ol_app_video_config_com.renrazo.dravovik.courses.video.IVideoPlaySettings", settingsData.c)
        } else if (settingsData != null) {
        }

    }
}
