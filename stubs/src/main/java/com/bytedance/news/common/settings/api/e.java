// Stand-in for the maker's settings SDK: the AB-version service the app lends the SDK: it is told the vids in use.
package com.bytedance.news.common.settings.api;

public interface e {
    void a(String vid);
}
