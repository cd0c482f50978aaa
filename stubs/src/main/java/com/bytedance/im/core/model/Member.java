// Stand-in for the maker's IM SDK: a member of a conversation.
package com.bytedance.im.core.model;

import java.io.Serializable;

public class Member implements Serializable {
    private String conversationId;
    private long uid;

    public Member() {
    }

    public Member(String conversationId, long uid) {
        this.conversationId = conversationId;
        this.uid = uid;
    }

    public String getConversationId() { return conversationId; }
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
}
