// Stand-in for the maker's IM SDK: the client bridge (renamed a_2) that the app extends to give the
// SDK the signed-in user (k uid, l token, m device id), to send its requests (a(cmd, seq, encoding,
// payload) over the channel, a(request, callback) over HTTP) and to hear its callbacks. The SDK
// here keeps the bridge the app hands it (IMClient.inst().setBridge) and calls these hooks.
package com.bytedance.im.core.client;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;

import java.util.List;

public abstract class a_2 {
    /** The signed-in user's id. */
    public abstract long k();

    /** The token. */
    public abstract String l();

    /** The device id. */
    public abstract String m();

    public abstract boolean n();

    /** Whether the channel is up. */
    public abstract boolean o();

    /** Whether the network is available. */
    public abstract boolean p();

    public abstract String q();

    /** The app id. */
    public abstract int r();

    /** Sends a request over the channel. */
    public abstract void a(int cmd, long seqId, String payloadEncoding, byte[] payload);

    /** Sends a request over HTTP; the answer comes back through the callback. */
    public abstract void a(com.bytedance.im.core.internal.queue.a.b_2 request,
            com.bytedance.im.core.internal.queue.a.a_2 callback);

    /** Pull finished: reason and status. */
    public abstract void c(int reason, int status);

    public abstract c i();

    public abstract boolean a(Conversation conversation);

    public abstract d f();

    /** Messages that arrived from other members, handed to the app. */
    public abstract void a(List<Message> messages);

    public abstract void a(int status, long start, long end);

    public abstract void a(int code);

    public abstract void a(int code, int result);

    public abstract void b(int status, int code);
}
