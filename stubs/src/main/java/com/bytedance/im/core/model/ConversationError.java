// Stand-in for the maker's IM SDK: the error a conversation or message call fails with.
package com.bytedance.im.core.model;

public class ConversationError extends q {
    public ConversationError() {
    }

    public ConversationError(int code, String msg) {
        super(code, msg);
    }
}
