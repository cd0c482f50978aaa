/*
 * Serializable base for chat message payloads: msgHint starts empty, and tryInit does nothing
 * unless a subclass overrides it.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.content;

import java.io.Serializable;

public class BaseContent implements Serializable {
    protected String msgHint = "";

    public String getMsgHint() {
        return this.msgHint;
    }

    public void setMsgHint(String msgHint) {
        this.msgHint = msgHint;
    }

    public void tryInit() {
    }
}
