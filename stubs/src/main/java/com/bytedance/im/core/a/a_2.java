// Stand-in for the maker's IM SDK (older interface): the client bridge the app gives the client
// (renamed a_2): the signed-in user, token and device, the channel's state and sends, and the
// client's callbacks (init result, local pushes, HTTP requests).
package com.bytedance.im.core.a;

import com.bytedance.im.core.internal.queue.a.a;
import com.bytedance.im.core.internal.queue.a.b;
import com.bytedance.im.core.internal.queue.e;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;

import java.util.List;
import java.util.Map;

public interface a_2 {
    long getUid();

    String getToken();

    String getDeviceId();

    boolean isWsConnected();

    void send(int cmd, long reqId, String payloadEncoding, byte[] payload);

    void onTokenInvalid(int code);

    Map<String, String> getRequestCommonHeader();

    void onGlobalPulling(int status, int code);

    com.bytedance.im.core.a.b getExtendMsgHandler();

    c getFtsProxy();

    void onIMInitResult(int code, int result);

    void onIMInitPageResult(int status, long start, long end);

    void onPullMsg(int status, int code);

    void onLocalPush(List<Message> list);

    boolean canShowConversation(Conversation conversation);

    g needRetryManually(e requestResult);

    void sendHttp(b requestModel, a callback);
}
