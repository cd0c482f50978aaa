// Stand-in for the maker's impression SDK: a view that reports its visibility (renamed ImpressionView): a(listener) adds a listener.
package com.bytedance.article.common.impression;

public interface e {
    void a(a_2 listener);
}
