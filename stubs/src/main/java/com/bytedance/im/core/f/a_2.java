// Stand-in for the maker's IM SDK: the stranger-box observer (renamed): a(box) the box changed (null
// when there is none).
package com.bytedance.im.core.f;

public interface a_2 {
    void a(c strangerBox);
}
