/*
 * Backs one boolean setting, stored under the key ol_app_media_notification_enable, with a Storage
 * instance and keeps that storage in step with settings data. The mediaNotificationEnable getter
 * marks the key as exposed and reads it from storage, falling back to true. updateSettings uses
 * the data it is given. When none is passed, it looks at the stored version, the reload flag and
 * the one-SP migration state to decide whether to load data locally. It then copies the key into
 * storage, applies the change and saves the token.
 */
package com.renrazo.dravovik.audio

import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.SettingsData
import com.bytedance.news.common.settings.api.Storage
import com.bytedance.news.common.settings.api.exposed.ExposedManager
import com.bytedance.news.common.settings.core.InstanceCreator
import com.bytedance.news.common.settings.core.JsonValueUtils
import com.bytedance.news.common.settings.core.SettingsConfig
import com.bytedance.news.common.settings.core.SettingsLoader
import com.bytedance.news.common.settings.core.SettingsVersionStore
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class `IAppSettings$$Impl`(private var mStorage: Storage?) : IAppSettings {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : InstanceCreator {
        override fun <T : Any> create(type: Class<T>): T? {
            return null
        }
    }
    /**
     * Tracks which keys have been read; the getter marks its key on every access, whether or not
     * storage holds a value.
     */
    private val mExposedManager = ExposedManager.getInstance(SettingsConfig.getContext())
    /**
     * Optional error reporter; when no IEnsure service is registered this is null and caught
     * errors go unreported.
     */
    private val iEnsure: IEnsure? = ServiceManager.getService(IEnsure::class.java)

    companion object {
        private val GSON = Gson()
    }

    override val mediaNotificationEnable: Boolean
        get() {
            // Default used when storage is null or has no entry for the key; a stored value
            // replaces it.
            var localCache: Boolean? = true
            mExposedManager.markExposed("ol_app_media_notification_enable")

            if (mStorage != null && mStorage!!.contains("ol_app_media_notification_enable")) {
                localCache = mStorage!!.getBoolean("ol_app_media_notification_enable")
            }
            return localCache!!
        }


    override fun updateSettings(data: SettingsData?) {
        val storeProvider = SettingsVersionStore.getInstance(SettingsConfig.getContext())
        var fixedData = data
        if (fixedData == null) {
            // No data was passed in, so it is loaded locally
            val settingVersion = storeProvider.getVersion("ol_app_media_notification_enable_com.renrazo.dravovik.audio.IAppSettings")
            // A version that differs from the compiled-in constant forces a local load, and the
            // constant is then stored so that later calls take the other branches.
            if (settingVersion != -1404385540) {
                // The stored version differs from this settings version
                fixedData = SettingsLoader.getInstance(SettingsConfig.getContext()).load("")
                try {
                    // In one-SP mode the version is recorded only if the load returned data, so an
                    // empty load is tried again next time; otherwise the version is recorded
                    // either way.
                    if (mExposedManager.useOneSp) {
                        if (fixedData != null) {
                            storeProvider.setVersion("ol_app_media_notification_enable_com.renrazo.dravovik.audio.IAppSettings", -1404385540)
                        }
                    } else {
                        storeProvider.setVersion("ol_app_media_notification_enable_com.renrazo.dravovik.audio.IAppSettings", -1404385540)
                    }
                } catch (e: Throwable) {
                    if (fixedData != null) {
                        storeProvider.setVersion("ol_app_media_notification_enable_com.renrazo.dravovik.audio.IAppSettings", -1404385540)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }

            } else if (storeProvider.shouldReload("ol_app_media_notification_enable_com.renrazo.dravovik.audio.IAppSettings", "")) {
                fixedData = SettingsLoader.getInstance(SettingsConfig.getContext()).load("")
            } else {
                try {
                    // fixedData is always null at this point, so only the one-SP test matters; the
                    // load happens once per key, after which markMigrated makes later calls skip
                    // it.
                    if (fixedData == null && mExposedManager.useOneSp) {
                        // If OneSP version is enabled, migrate once
                        if (!storeProvider.isMigrated("ol_app_media_notification_enable_com.renrazo.dravovik.audio.IAppSettings")) {
                            fixedData = SettingsLoader.getInstance(SettingsConfig.getContext()).load("")
                            storeProvider.markMigrated("ol_app_media_notification_enable_com.renrazo.dravovik.audio.IAppSettings")
                        }
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }

            }
        }
        // Nothing is written when no data was obtained or storage is null; if the JSON lacks the
        // key, the stored value is kept but apply and the token save still run.
        if (fixedData != null && mStorage != null) {
            val json = fixedData.settingsJson
            if (json != null) {
                when {
                    json.has("ol_app_media_notification_enable") -> run { mStorage }?.put("ol_app_media_notification_enable", JsonValueUtils.getValue(json, "ol_app_media_notification_enable"))
                }
            }
            run { mStorage }?.apply()
            storeProvider.saveToken("ol_app_media_notification_enable_com.renrazo.dravovik.audio.IAppSettings", fixedData.token)
        }
    }
}
