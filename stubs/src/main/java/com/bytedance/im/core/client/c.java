// Stand-in for the maker's IM SDK: the message hook (renamed c) the client bridge gives: a(Message)
// whether a message is kept, b(Message) its badge weight, a(body, reason) a body before it is
// stored, a(body) a body that was dropped.
package com.bytedance.im.core.client;

import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MessageBody;

public interface c {
    boolean a(Message message);

    int b(Message message);

    MessageBody a(MessageBody messageBody, int reason);

    void a(MessageBody messageBody);
}
