// Stand-in for the maker's impression SDK: the visibility listener of a bound view (renamed g): a(true) when it comes on screen, a(false) when it leaves.
package com.bytedance.article.common.impression;

public interface g {
    void a(boolean visible);
}
