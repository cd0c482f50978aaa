/*
 * Implements IVideoPlaySettings on top of a Storage that is keyed by "ol_app_video_config".
 * getSettingsString marks the key as exposed and returns the stored value, or "{}" when nothing is
 * stored. updateSettings takes new SettingsData. When that data is null, it decides whether to
 * pull data from SettingsCache: on a version mismatch, when LocalSettings asks for a cache load,
 * or during a one-time migration. Any data obtained is then written to storage, saved, and its
 * token recorded.
 */
package com.renrazo.dravovik.lesson.video

import com.renrazo.dravovik.courses.video.IVideoPlaySettings
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.SettingsData
import com.bytedance.news.common.settings.api.Storage
import com.bytedance.news.common.settings.api.exposed.ExposedManager
import com.bytedance.news.common.settings.internal.GlobalContext
import com.bytedance.news.common.settings.internal.InstanceCreator
import com.bytedance.news.common.settings.internal.LocalSettings
import com.bytedance.news.common.settings.internal.SettingsCache
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class `IVideoPlaySettings$$Impl`(
        private var mStorage: Storage?) : IVideoPlaySettings {

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : InstanceCreator {
        override fun <T> create(c: Class<T>): T? {
            return null
        }
    }
    private val mExposedManager: ExposedManager = ExposedManager.getInstance(GlobalContext.getContext())
    /**
     * Resolved in init through ServiceManager and may be null, so every use checks it first.
     */
    private val iEnsure: IEnsure?

    override fun getSettingsString(): String {
        // Exposure is marked on every read, even when the key is absent.
        this.mExposedManager.markExposed("ol_app_video_config")
        return if (this.mStorage != null && this.mStorage!!.contains("ol_app_video_config")) {
            mStorage!!.getString("ol_app_video_config")
        } else {
            "{}"
        }
    }

    override fun updateSettings(e: SettingsData?) {
        var e = e
        val prefs = LocalSettings.getInstance(GlobalContext.getContext())
        if (e == null) {
            // When the version recorded for this interface's key differs from the constant in this
            // class, data is reloaded from the cache and the constant is recorded.
            if (168940294 != prefs.getSettingsVersion("ol_app_video_config_com.renrazo.dravovik.lesson.video.IVideoPlaySettings")) {
                e = SettingsCache.getInstance(GlobalContext.getContext()).load("")
                try {
                    // With exposure enabled, the version is recorded only if the cache returned
                    // data, so a load that returns nothing is tried again on the next call. With
                    // exposure disabled, it is recorded unconditionally.
                    if (this.mExposedManager.enabled) {
                        if (e != null) {
                            prefs.setSettingsVersion("ol_app_video_config_com.renrazo.dravovik.lesson.video.IVideoPlaySettings", 168940294)
                        }
                    } else {
                        prefs.setSettingsVersion("ol_app_video_config_com.renrazo.dravovik.lesson.video.IVideoPlaySettings", 168940294)
                    }
                } catch (t: Throwable) {
                    // On an error the version is still recorded if data was loaded, and the
                    // failure is reported through iEnsure.
                    if (e != null) {
                        prefs.setSettingsVersion("ol_app_video_config_com.renrazo.dravovik.lesson.video.IVideoPlaySettings", 168940294)
                    }

                    if (null != this.iEnsure) {
                        this.iEnsure!!.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                    }
                }
            } else if (prefs.shouldLoadFromCache("ol_app_video_config_com.renrazo.dravovik.lesson.video.IVideoPlaySettings", "")) {
                e = SettingsCache.getInstance(GlobalContext.getContext()).load("")
            } else {
                try {
                    // The version already matches and no cache load was requested. This is a
                    // one-time migration: data is loaded once and the key is marked migrated, so
                    // later calls skip it.
                    if (e == null && this.mExposedManager.enabled && !prefs.isMigrated("ol_app_video_config_com.renrazo.dravovik.lesson.video.IVideoPlaySettings")) {
                        e = SettingsCache.getInstance(GlobalContext.getContext()).load("")
                        prefs.setMigrated("ol_app_video_config_com.renrazo.dravovik.lesson.video.IVideoPlaySettings")
                    }
                } catch (t: Throwable) {
                    if (null != this.iEnsure) {
                        this.iEnsure!!.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }

        val storage = mStorage
        // Writes happen only when both data and storage exist. The value is copied only if the
        // JSON has the key, but save and setToken run either way.
        if (e != null && storage != null) {
            val json = e.settingsJson
            if (json != null && json!!.has("ol_app_video_config")) {
                storage.putString("ol_app_video_config", json!!.optString("ol_app_video_config"))
            }
            storage.save()
            prefs.setToken("ol_app_video_config_com.renrazo.dravovik.lesson.video.IVideoPlaySettings", e!!.token)

        } else if (e != null) {
            val currentStorage = this.mStorage
        }
    }

    companion object {
        private val GSON = Gson()
    }

    init {
        // Runs after the property initializers and assigns the only value iEnsure ever holds.
        this.iEnsure = ServiceManager.getService(IEnsure::class.java)
    }
}
