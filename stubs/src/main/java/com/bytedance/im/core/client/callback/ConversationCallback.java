// Stand-in for the maker's IM SDK: the result callback of a conversation or message call.
package com.bytedance.im.core.client.callback;

import com.bytedance.im.core.model.ConversationError;

public interface ConversationCallback<T> {
    void onSuccess(T data);

    void onFailure(ConversationError error);
}
