package com.bytedance.article.common.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.Settings;

/** The image preferences the user sets on this device: the load-image preference, whether the user changed the display mode, the last cache clearing. */
@Settings(storageKey = "module_image_local_settings")
public interface ImageLocalSettings extends ILocalSettings {
    int getLoadImagePref();

    void setLoadImagepref(int pref);

    boolean getIsImageDisplayModeChangedByUser();

    void setIsImageDisplayModeChangedByUser(boolean changedByUser);

    long getClearCacheTime();

    void setClearCacheTime(long time);
}
