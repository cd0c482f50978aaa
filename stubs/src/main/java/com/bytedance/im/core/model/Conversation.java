// Stand-in for the maker's IM SDK: a conversation (single chat or group), held in memory by
// ConversationManager.
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.IMEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Conversation implements Serializable, Comparable<Conversation> {
    private String conversationId;
    private long conversationShortId;
    private int conversationType = IMEnum.a_2.a;
    private int inboxType;
    private ConversationCoreInfo coreInfo = new ConversationCoreInfo();
    private List<Long> memberIds = new ArrayList<>();
    private boolean mute;
    private long unreadCount;
    private Message lastMessage;
    private boolean waitingInfo;
    private boolean dissolved;
    private long updatedTime;
    private String draftContent;
    private List<Message> unreadSelfMentionedMessages = new ArrayList<>();

    public Conversation() {
    }

    public Conversation(String conversationId, int conversationType) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
    }

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public long getConversationShortId() { return conversationShortId; }
    public void setConversationShortId(long id) { this.conversationShortId = id; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public int getInboxType() { return inboxType; }
    public void setInboxType(int inboxType) { this.inboxType = inboxType; }
    public ConversationCoreInfo getCoreInfo() { return coreInfo; }
    public void setCoreInfo(ConversationCoreInfo coreInfo) { this.coreInfo = coreInfo; }
    public List<Long> getMemberIds() { return memberIds; }
    public void setMemberIds(List<Long> memberIds) { this.memberIds = memberIds; }
    public int getMemberCount() { return memberIds == null ? 0 : memberIds.size(); }
    public boolean isMute() { return mute; }
    public void setMute(boolean mute) { this.mute = mute; }
    public long getUnreadCount() { return unreadCount; }
    public void setUnreadCount(long unreadCount) { this.unreadCount = unreadCount; }
    public Message getLastMessage() { return lastMessage; }
    public void setLastMessage(Message lastMessage) { this.lastMessage = lastMessage; }

    public boolean isWaitingInfo() { return waitingInfo; }
    public void setWaitingInfo(boolean waitingInfo) { this.waitingInfo = waitingInfo; }
    public boolean isDissolved() { return dissolved; }
    public void setDissolved(boolean dissolved) { this.dissolved = dissolved; }
    public long getUpdatedTime() { return updatedTime; }
    public void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }
    public String getDraftContent() { return draftContent; }
    public void setDraftContent(String draftContent) { this.draftContent = draftContent; }
    public List<Message> getUnreadSelfMentionedMessages() { return unreadSelfMentionedMessages; }
    public void setUnreadSelfMentionedMessages(List<Message> messages) { this.unreadSelfMentionedMessages = messages; }

    public boolean isGroupChat() {
        return conversationType == IMEnum.a_2.b;
    }

    /** The list order: the conversation updated last first. */
    @Override
    public int compareTo(Conversation other) {
        return Long.compare(other.updatedTime, updatedTime);
    }
}
