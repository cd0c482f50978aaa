// Stand-in for the maker's settings SDK: makes the instances a settings class names (providers, converters, migrations).
package com.bytedance.news.common.settings.internal;

public interface InstanceCreator {
    <T> T create(Class<T> type);
}
