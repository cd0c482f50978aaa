// Stand-in for the maker's IM SDK: the conversation-list observer (renamed): the conversation
// observer's calls (l) and a(map), the whole list loaded by id.
package com.bytedance.im.core.model;

import java.util.Map;

public interface j extends l {
    void a(Map<String, Conversation> conversations);
}
