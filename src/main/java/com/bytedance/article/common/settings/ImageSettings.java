/*
 * Declares three image settings getters, which ImageSettings$$Impl backs with provider defaults
 * and, for the retry model, a converter.
 */
package com.bytedance.article.common.settings;

import com.bytedance.article.common.settings.model.AwebpConfig;
import com.bytedance.article.common.settings.model.TTFrescoConfig;
import com.bytedance.news.common.settings.api.annotation.AbSettingGetter;
import com.bytedance.news.common.settings.api.annotation.DefaultValueProvider;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;
import com.bytedance.news.common.settings.api.annotation.TypeConverter;
import com.ss.android.image.settings.RetrySettingModel;

/**
 * This storage key is the prefix of the meta-store key that ImageSettings$$Impl uses for version
 * and token records.
 */
@Settings(storageKey = "module_image_settings")
public interface ImageSettings extends ISettings {
    @DefaultValueProvider
    @AbSettingGetter
    @TypeConverter
    AwebpConfig getAwebpConfig();

    @DefaultValueProvider
    @AbSettingGetter
    @TypeConverter
    RetrySettingModel getRetrySettingModel();

    @DefaultValueProvider
    @AbSettingGetter
    @TypeConverter
    TTFrescoConfig getTTFrescoConfig();
}
