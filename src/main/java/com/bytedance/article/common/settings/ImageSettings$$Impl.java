/*
 * Serves three remote image settings (getAwebpConfig, getRetrySettingModel, getTTFrescoConfig)
 * from a per-instance object cache backed by Storage, and refreshes them from incoming
 * SettingsData. Each getter marks its key as exposed and returns the cached object if there is
 * one. Otherwise it builds the object from the stored string, or from a provider default when
 * Storage is null, lacks the key or fails to parse, and then caches it. updateSettings writes new
 * raw strings into Storage and evicts the matching cache entries, so new values reach the getters
 * only through it.
 */
package com.bytedance.article.common.settings;

import com.bytedance.article.common.settings.model.AwebpConfig;
import com.bytedance.article.common.settings.model.AwebpConfigProvider;
import com.bytedance.article.common.settings.model.FrescoConfigProvider;
import com.bytedance.article.common.settings.model.TTFrescoConfig;
import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.exposed.ExposedManager;
import com.bytedance.news.common.settings.internal.InstanceCache;
import com.bytedance.news.common.settings.internal.InstanceCreator;
import com.bytedance.news.common.settings.internal.LocalSettingsCache;
import com.bytedance.news.common.settings.internal.SettingsConfig;
import com.bytedance.news.common.settings.internal.SettingsMetaStore;
import com.google.gson.Gson;
import com.ss.android.image.settings.RetrySettingConverter;
import com.ss.android.image.settings.RetrySettingModel;
import com.ss.android.image.settings.RetrySettingProvider;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ImageSettings$$Impl implements ImageSettings {
    /**
     * Compared in updateSettings with the version recorded in SettingsMetaStore; a mismatch forces
     * a reload from LocalSettingsCache.
     */
    private static final int VERSION = -1256581018;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds parsed objects per settings key, so stored text is parsed once until updateSettings
     * evicts the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Supplies the provider and converter instances that InstanceCache hands to the getters; an
     * unknown class gets null.
     */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            if (cls == AwebpConfigProvider.class) {
                return (T) new AwebpConfigProvider();
            }
            if (cls == RetrySettingProvider.class) {
                return (T) new RetrySettingProvider();
            }
            if (cls == RetrySettingConverter.class) {
                return (T) new RetrySettingConverter();
            }
            if (cls == FrescoConfigProvider.class) {
                return (T) new FrescoConfigProvider();
            }
            return null;
        }
    };
    private com.bytedance.news.common.settings.api.Storage mStorage;
    private ExposedManager mExposedManager;

    public ImageSettings$$Impl(com.bytedance.news.common.settings.api.Storage storage) {
        this.mStorage = storage;
        // Exposure tracking uses the context held by SettingsConfig, fetched once here.
        this.mExposedManager = ExposedManager.getInstance(SettingsConfig.getContext());
    }

    @Override
    public AwebpConfig getAwebpConfig() {
        // Marked before the cache lookup, so every call is reported to ExposedManager, whether it
        // hits the cache or not.
        this.mExposedManager.markExposed("tt_awebp_config");
        AwebpConfig config;
        if (this.mCachedSettings.containsKey("tt_awebp_config")) {
            config = (AwebpConfig) this.mCachedSettings.get("tt_awebp_config");
            if (config == null) {
                return InstanceCache.getInstance(AwebpConfigProvider.class, this.mInstanceCreator).create();
            }
            return config;
        }
        if (this.mStorage == null || !this.mStorage.contains("tt_awebp_config")) {
            config = InstanceCache.getInstance(AwebpConfigProvider.class, this.mInstanceCreator).create();
        } else {
            String json = this.mStorage.getString("tt_awebp_config");
            // Malformed or mismatched JSON does not propagate: the provider default is used
            // instead and the stack trace is printed.
            try {
                config = (AwebpConfig) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<AwebpConfig>() {
                }.getType());
            } catch (Exception e) {
                config = InstanceCache.getInstance(AwebpConfigProvider.class, this.mInstanceCreator).create();
                e.printStackTrace();
            }
        }
        // ConcurrentHashMap throws on null values, so a null result (for example, Gson yielding
        // null) is returned uncached and rebuilt on the next call.
        if (config != null) {
            this.mCachedSettings.put("tt_awebp_config", config);
        }
        return config;
    }

    @Override
    public RetrySettingModel getRetrySettingModel() {
        this.mExposedManager.markExposed("tt_image_retry_strategy");
        RetrySettingModel model;
        if (this.mCachedSettings.containsKey("tt_image_retry_strategy")) {
            model = (RetrySettingModel) this.mCachedSettings.get("tt_image_retry_strategy");
            if (model == null) {
                return InstanceCache.getInstance(RetrySettingProvider.class, this.mInstanceCreator).create();
            }
            return model;
        }
        if (this.mStorage == null || !this.mStorage.contains("tt_image_retry_strategy")) {
            model = InstanceCache.getInstance(RetrySettingProvider.class, this.mInstanceCreator).create();
        } else {
            // Unlike the other two settings, the stored string goes to RetrySettingConverter
            // rather than Gson, and no catch surrounds it here.
            model = InstanceCache.getInstance(RetrySettingConverter.class, this.mInstanceCreator).convert(this.mStorage.getString("tt_image_retry_strategy"));
        }
        if (model != null) {
            this.mCachedSettings.put("tt_image_retry_strategy", model);
        }
        return model;
    }

    @Override
    public TTFrescoConfig getTTFrescoConfig() {
        this.mExposedManager.markExposed("tt_fresco_config");
        TTFrescoConfig config;
        if (this.mCachedSettings.containsKey("tt_fresco_config")) {
            config = (TTFrescoConfig) this.mCachedSettings.get("tt_fresco_config");
            if (config == null) {
                return InstanceCache.getInstance(FrescoConfigProvider.class, this.mInstanceCreator).create();
            }
            return config;
        }
        if (this.mStorage == null || !this.mStorage.contains("tt_fresco_config")) {
            config = InstanceCache.getInstance(FrescoConfigProvider.class, this.mInstanceCreator).create();
        } else {
            String json = this.mStorage.getString("tt_fresco_config");
            try {
                config = (TTFrescoConfig) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<TTFrescoConfig>() {
                }.getType());
            } catch (Exception e) {
                config = InstanceCache.getInstance(FrescoConfigProvider.class, this.mInstanceCreator).create();
                e.printStackTrace();
            }
        }
        if (config != null) {
            this.mCachedSettings.put("tt_fresco_config", config);
        }
        return config;
    }

    @Override
    public void updateSettings(SettingsData settingsData) {
        SettingsMetaStore metaStore = SettingsMetaStore.getInstance(SettingsConfig.getContext());
        // With no data passed in, a local snapshot is loaded only when the meta store's version
        // for this module differs from VERSION (which is then recorded) or the meta store reports
        // that an update is needed; otherwise settingsData stays null and nothing is written.
        if (settingsData == null) {
            // Reload from the local cache when the stored version differs or an update is pending
            if (-1256581018 != metaStore.getVersion("module_image_settings_com.bytedance.article.common.settings.ImageSettings")) {
                metaStore.setVersion("module_image_settings_com.bytedance.article.common.settings.ImageSettings", VERSION);
                settingsData = LocalSettingsCache.getInstance(SettingsConfig.getContext()).getSettingsData("");
            } else if (metaStore.needsUpdate("module_image_settings_com.bytedance.article.common.settings.ImageSettings", "")) {
                settingsData = LocalSettingsCache.getInstance(SettingsConfig.getContext()).getSettingsData("");
            }
        }
        // Needs both data and Storage. Each of the three keys present in the settings JSON is
        // copied as text; for example, an object under tt_fresco_config is stored through
        // optString as its JSON text. Its cache entry is then removed, so the next getter parses
        // the new text. Keys absent from the payload keep their old stored value.
        if (!(settingsData == null || this.mStorage == null)) {
            JSONObject settingsObject = settingsData.getSettings();
            if (settingsObject != null) {
                if (settingsObject.has("tt_awebp_config")) {
                    this.mStorage.putString("tt_awebp_config", settingsObject.optString("tt_awebp_config"));
                    this.mCachedSettings.remove("tt_awebp_config");
                }
                if (settingsObject.has("tt_image_retry_strategy")) {
                    this.mStorage.putString("tt_image_retry_strategy", settingsObject.optString("tt_image_retry_strategy"));
                    this.mCachedSettings.remove("tt_image_retry_strategy");
                }
                if (settingsObject.has("tt_fresco_config")) {
                    this.mStorage.putString("tt_fresco_config", settingsObject.optString("tt_fresco_config"));
                    this.mCachedSettings.remove("tt_fresco_config");
                }
            }
            // One apply commits all the puts together, and it runs, along with the token save,
            // even when the payload has no settings object.
            this.mStorage.apply();
            metaStore.saveToken("module_image_settings_com.bytedance.article.common.settings.ImageSettings", settingsData.getToken());
        }
    }
}
