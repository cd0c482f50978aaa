// Stand-in for the maker's settings SDK: the key-value storage a settings class keeps its values in.
package com.bytedance.news.common.settings.api;

public interface Storage {
    String getString(String key);

    int getInt(String key);

    long getLong(String key);

    float getFloat(String key);

    boolean getBoolean(String key);

    void putString(String key, String value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putBoolean(String key, boolean value);

    /** Stores a value of any kind a settings class keeps. */
    void put(String key, Object value);

    boolean contains(String key);

    void apply();

    /** Writes the values out now (as apply does). */
    default void save() {
        apply();
    }

    void commit();
}
