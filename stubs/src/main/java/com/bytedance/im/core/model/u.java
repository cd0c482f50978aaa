// Stand-in for the maker's IM SDK: the observer of conversations' member info (renamed): a(ids) the
// info of those conversations changed, a() all of it did.
package com.bytedance.im.core.model;

import java.util.List;

public interface u {
    void a(List<String> conversationIds);

    void a();
}
