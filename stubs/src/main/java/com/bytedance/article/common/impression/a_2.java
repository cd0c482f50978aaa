// Stand-in for the maker's impression SDK: the visibility listener of an impression view (renamed a_2).
package com.bytedance.article.common.impression;

public interface a_2 {
    void a(boolean visible);
}
