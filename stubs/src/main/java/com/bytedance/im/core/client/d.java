// Stand-in for the maker's IM SDK: the search-index hook (renamed d): a(obj) the index entries of
// a message, conversation or member; a() and b() whether indexing is on.
package com.bytedance.im.core.client;

import java.util.List;

public interface d {
    List<com.bytedance.im.core.model.b.a_2> a(Object obj);

    boolean a();

    boolean b();
}
