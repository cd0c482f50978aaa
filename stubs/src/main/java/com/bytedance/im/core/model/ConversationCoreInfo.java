// Stand-in for the maker's IM SDK: a conversation's name, notice and owner.
package com.bytedance.im.core.model;

import java.io.Serializable;

public class ConversationCoreInfo implements Serializable {
    private String name;
    private String notice;
    private long owner;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
    public long getOwner() { return owner; }
    public void setOwner(long owner) { this.owner = owner; }
}
