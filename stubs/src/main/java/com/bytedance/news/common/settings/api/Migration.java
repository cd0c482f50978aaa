// Stand-in for the maker's settings SDK: an old store that a settings class moves its values out of.
package com.bytedance.news.common.settings.api;

public interface Migration {
    boolean contains(String key);

    String getString(String key);

    int getInt(String key);

    long getLong(String key);

    float getFloat(String key);

    boolean getBoolean(String key);
}
