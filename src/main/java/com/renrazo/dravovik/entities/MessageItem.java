package com.renrazo.dravovik.entities;

/**
 * One message of the message list; createTime is in seconds, highlightText is shown in colour
 * before the content.
 */
public class MessageItem {
    public String title;
    public String content;
    public String avatarUrl;
    public int tagType;
    public String linkText;
    public String linkSchema;
    public String highlightText;
    public String schema;
    public int createTime;

    public MessageItem() {
    }
}
