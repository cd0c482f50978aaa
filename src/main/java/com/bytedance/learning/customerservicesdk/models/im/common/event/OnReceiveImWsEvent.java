/*
 * Wraps one IFrame in a public field so a received frame can be passed around as a single event
 * object.
 */
package com.bytedance.learning.customerservicesdk.models.im.common.event;

import com.bytedance.learning.customerservicesdk.models.im.proto.IFrame;

public class OnReceiveImWsEvent {
    public IFrame frame;

    public OnReceiveImWsEvent(IFrame frame) {
        this.frame = frame;
    }
}
