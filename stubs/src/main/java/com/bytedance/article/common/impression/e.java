// Stand-in for the maker's impression SDK: a view that reports its visibility (renamed ImpressionView): a(listener) adds a listener; a() and b() tell it that its page was resumed or paused, c() asks it to check its visibility again.
package com.bytedance.article.common.impression;

public interface e {
    void a(a_2 listener);

    void a();

    void b();

    void c();
}
