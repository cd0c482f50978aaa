// Stand-in for the maker's IM SDK: a call's result callback (renamed): a(T) on success, a(q) on
// failure.
package com.bytedance.im.core.client.a;

import com.bytedance.im.core.model.q;

public interface b_2<T> {
    void a(T result);

    void a(q error);
}
