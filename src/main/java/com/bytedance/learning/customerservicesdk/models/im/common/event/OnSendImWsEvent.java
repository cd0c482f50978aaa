/*
 * Holds one IFrame in a public field; because it is a type of its own, listeners can tell it apart
 * from the receive event.
 */
package com.bytedance.learning.customerservicesdk.models.im.common.event;

import com.bytedance.learning.customerservicesdk.models.im.proto.IFrame;

public class OnSendImWsEvent {
    public IFrame frame;

    public OnSendImWsEvent(IFrame frame) {
        this.frame = frame;
    }
}
