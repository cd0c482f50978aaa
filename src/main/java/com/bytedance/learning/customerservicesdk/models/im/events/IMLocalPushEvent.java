/*
 * Event carrying a list of IM messages, which callers reach through getMsg because the field is
 * package-private.
 */
package com.bytedance.learning.customerservicesdk.models.im.events;

import com.bytedance.im.core.model.Message;

import java.util.List;

public class IMLocalPushEvent {
    List<Message> msg;

    public IMLocalPushEvent(List<Message> msg) {
        this.msg = msg;
    }

    public List<Message> getMsg() {
        return msg;
    }
}
