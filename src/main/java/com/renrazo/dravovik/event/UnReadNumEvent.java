package com.renrazo.dravovik.event;

/** Posted on the message bus with the number of unread IM messages (IMMainActivity's badge). */
public class UnReadNumEvent {
    public int num;

    public UnReadNumEvent(int num) {
        this.num = num;
    }
}
