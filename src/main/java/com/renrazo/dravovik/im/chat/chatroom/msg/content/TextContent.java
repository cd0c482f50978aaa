package com.renrazo.dravovik.im.chat.chatroom.msg.content;

/**
 * The content of a text message: {"text": "..."}.
 */
public class TextContent extends BaseContent {
    String text;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
