// Stand-in for the maker's settings SDK: what the app gives the SDK at start: its config and lazy config.
package com.bytedance.news.common.settings;

public interface SettingsConfigProvider {
    b_2 getConfig();

    d getLazyConfig();
}
