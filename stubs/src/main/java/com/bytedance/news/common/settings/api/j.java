// Stand-in for the maker's settings SDK: the key-value storage of a settings class under its renamed name j.
package com.bytedance.news.common.settings.api;

public interface j {
    /** getString */
    String a(String key);

    /** getInt */
    int b(String key);

    /** contains */
    boolean c(String key);

    /** putString */
    void a(String key, String value);

    /** putInt */
    void a(String key, int value);

    /** apply */
    void a();
}
