// Stand-in for the maker's IM SDK: a message of a conversation. Built with Message.Builder, it
// is sent by the signed-in user (IMClient's bridge) and gets a new uuid and the current time.
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.IMClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Message implements Serializable {
    private String uuid = UUID.randomUUID().toString();
    private String conversationId;
    private int conversationType;
    private int msgType;
    private String content;
    private long sender;
    private long createdAt;
    private int msgStatus;
    private boolean recalled;
    private List<Attachment> attachments = new ArrayList<>();
    private Map<String, String> ext = new HashMap<>();
    private Map<String, String> localExt = new HashMap<>();
    private long msgId;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getSender() { return sender; }
    public void setSender(long sender) { this.sender = sender; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public int getMsgStatus() { return msgStatus; }
    public void setMsgStatus(int msgStatus) { this.msgStatus = msgStatus; }
    public boolean isRecalled() { return recalled; }
    public void setRecalled(boolean recalled) { this.recalled = recalled; }
    public List<Attachment> getAttachments() { return attachments; }
    public void setAttachments(List<Attachment> attachments) { this.attachments = attachments; }
    public Map<String, String> getExt() { return ext; }
    public void setExt(Map<String, String> ext) { this.ext = ext; }

    public long getMsgId() { return msgId; }
    public void setMsgId(long msgId) { this.msgId = msgId; }
    public Map<String, String> getLocalExt() { return localExt; }
    public void addExt(String key, String value) { ext.put(key, value); }
    public void addLocalExt(String key, String value) { localExt.put(key, value); }

    /** Whether the signed-in user sent this message. */
    public boolean isSelf() {
        return sender == IMClient.inst().getBridge().getCurrentUid();
    }

    public static class Builder {
        private final Message message = new Message();

        public Builder setConversation(Conversation conversation) {
            if (conversation != null) {
                message.conversationId = conversation.getConversationId();
                message.conversationType = conversation.getConversationType();
            }
            return this;
        }

        public Builder setMsgType(int msgType) {
            message.msgType = msgType;
            return this;
        }

        public Builder setContent(String content) {
            message.content = content;
            return this;
        }

        public Message build() {
            message.sender = IMClient.inst().getBridge().getCurrentUid();
            message.createdAt = System.currentTimeMillis();
            return message;
        }
    }

    /** The builder of the older interface (renamed a): a(conversation), a(type), a(content), a() builds. */
    public static class a {
        private final Builder builder = new Builder();

        public a a(Conversation conversation) {
            builder.setConversation(conversation);
            return this;
        }

        public a a(int msgType) {
            builder.setMsgType(msgType);
            return this;
        }

        public a a(String content) {
            builder.setContent(content);
            return this;
        }

        public Message a() {
            return builder.build();
        }
    }

    /** The same builder under its other renamed name (a_2). */
    public static class a_2 {
        private final a builder = new a();

        public a_2 a(Conversation conversation) {
            builder.a(conversation);
            return this;
        }

        public a_2 a(int msgType) {
            builder.a(msgType);
            return this;
        }

        public a_2 a(String content) {
            builder.a(content);
            return this;
        }

        public Message a() {
            return builder.a();
        }
    }
}
