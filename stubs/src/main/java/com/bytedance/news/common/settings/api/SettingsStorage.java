// Stand-in for the maker's settings SDK: the key-value storage of a settings class (later form).
package com.bytedance.news.common.settings.api;

public interface SettingsStorage extends Storage {
    void save();
}
