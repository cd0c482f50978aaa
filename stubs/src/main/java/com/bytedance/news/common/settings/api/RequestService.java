// Stand-in for the maker's settings SDK: the settings request service the app lends the SDK.
package com.bytedance.news.common.settings.api;

public interface RequestService {
    /** Fetches the settings; null when there are none. */
    f request();
}
