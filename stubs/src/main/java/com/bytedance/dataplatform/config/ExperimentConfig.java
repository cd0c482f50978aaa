// Stand-in for the maker's AB experiment SDK (Libra): the experiment and setting values received.
// There is no experiment server here, so none are received and every key gives its default.
package com.bytedance.dataplatform.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ExperimentConfig {
    static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private ExperimentConfig() {
    }

    @SuppressWarnings("unchecked")
    static <T> T value(String key, Class<T> type, T defaultValue) {
        Object value = key == null ? null : VALUES.get(key);
        return type != null && type.isInstance(value) ? (T) value : defaultValue;
    }
}
