// Stand-in for the maker's Lighten image library: cache events (d: an entry was evicted).
package com.bytedance.lighten.core.listener;

public interface c {
    void a();

    void a(Object key);

    void b(Object key);

    void c(Object key);

    void d(Object key);

    void e(Object key);

    void f(Object key);

    void g(Object key);
}
