// Stand-in for the maker's settings SDK: the key-value storage of a local settings class under its renamed name h.
package com.bytedance.news.common.settings.api;

public interface h {
    /** getInt */
    int b(String key);

    /** contains */
    boolean d(String key);

    /** putInt */
    void a(String key, int value);

    /** apply */
    void a();
}
