// Stand-in for the maker's settings SDK: hands out the settings classes (each backed by its own storage) and what the SDK knows of its updates.
package com.bytedance.news.common.settings;

import android.content.Context;
import com.bytedance.news.common.settings.api.annotation.Settings;
import com.bytedance.news.common.settings.api.exposed.Exposure;
import com.bytedance.news.common.settings.api.f;
import com.bytedance.news.common.settings.api.model.a_2;
import com.bytedance.news.common.settings.internal.PrefsStorage;
import com.bytedance.news.common.settings.internal.SettingsContext;
import com.bytedance.news.common.settings.internal.SettingsDataCache;
import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

public final class SettingsManager {
    private static final ConcurrentHashMap<Class<?>, Object> sInstances = new ConcurrentHashMap<>();

    private SettingsManager() {
    }

    /**
     * The settings object of an interface: its generated class "Name$$Impl", made once with the
     * storage named by the interface's @Settings key (or its class name).
     */
    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<T> type) {
        Object instance = sInstances.get(type);
        if (instance != null) return (T) instance;
        synchronized (sInstances) {
            instance = sInstances.get(type);
            if (instance == null) {
                instance = create(type);
                sInstances.put(type, instance);
            }
        }
        return (T) instance;
    }

    private static Object create(Class<?> type) {
        String key = type.getName();
        Settings settings = type.getAnnotation(Settings.class);
        if (settings != null) {
            if (!settings.a().isEmpty()) key = settings.a();
            else if (!settings.storageKey().isEmpty()) key = settings.storageKey();
        }
        try {
            Class<?> impl = Class.forName(type.getName() + "$$Impl", true, type.getClassLoader());
            for (Constructor<?> constructor : impl.getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                constructor.setAccessible(true);
                if (params.length == 0) return constructor.newInstance();
                if (params.length == 1 && params[0].isAssignableFrom(PrefsStorage.class)) {
                    return constructor.newInstance(new PrefsStorage(SettingsContext.getContext(), key));
                }
            }
            throw new IllegalStateException("no usable constructor in " + impl);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create settings " + type.getName(), e);
        }
    }

    /** The settings data last fetched, or empty data when none was. */
    public static f obtainSettingsFast(Context context) {
        f data = SettingsDataCache.get();
        return data != null ? data : new f(new JSONObject(), null, "");
    }

    /** The update info (renamed getUpdateInfo): no settings update has come in, so its lists are empty. */
    public static a_2 b(Context context) {
        return new a_2();
    }

    /** The settings keys read so far, with the time of their first read. */
    public static ConcurrentHashMap<String, Long> getUsedKeysTimes() {
        return Exposure.usedKeys();
    }
}
