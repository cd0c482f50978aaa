package com.renrazo.base.settings

import com.bytedance.news.common.settings.api.StorageFactory
import com.bytedance.news.common.settings.api.j
import com.bytedance.news.common.settings.internal.PrefsStorage
import com.renrazo.doraemon.CommonApplication

/** Keeps each settings class's values in a SharedPreferences file named after its storage key. */
class SharePreferencesService : StorageFactory {
    override fun create(storageKey: String): j = PrefsStorage(CommonApplication.getAppContext(), storageKey)
}
