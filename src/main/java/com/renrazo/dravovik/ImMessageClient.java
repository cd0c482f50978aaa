/*
 * Supplies the IM core client with everything it needs from the app. That covers identity, meaning
 * the login user id, token and device id, and the transport for outgoing requests, which goes over
 * the WebSocket channel through g.a or over HTTP through HttpResponseConverter. It also supplies
 * policy hooks such as the conversation filter and the message handler object, plus entity mapping
 * for messages, conversations and members. Incoming messages from other users are turned into
 * ConversationNoticeEvents once the sender's info is fetched, and some pull results post a
 * PullMsgCompletedEvent on BusProvider. k() is called again for each incoming message to tell own
 * messages apart.
 */
package com.renrazo.dravovik;

import android.text.TextUtils;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.wschannel.g;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.im.core.client.e;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MessageBody;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.event.ConversationNoticeEvent;
import com.renrazo.dravovik.event.PullMsgCompletedEvent;
import com.renrazo.dravovik.im.chat.bean.UserInfo;
import com.renrazo.dravovik.im.chat.util.ChatUserInfoCache;
import com.renrazo.dravovik.im.chat.util.MessageContentUtils;
import com.renrazo.dravovik.http.HttpResponseConverter;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.IAccountModule;
import com.ss.android.agilelogger.ALog;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.messagebus.BusProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImMessageClient extends com.bytedance.im.core.client.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
    private static final String TAG = ImMessageClient.class.getSimpleName();

    @Override // com.bytedance.im.core.client.a_2
    public long k() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29768);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Falls back to 0 when no account module exists. A null or non-numeric id makes parseLong
        // throw, which is logged and also gives 0, for example "12345" becomes 12345L and ""
        // becomes 0.
        long j = 0;
        try {
            IAccountModule accountModule = ModuleManager.INSTANCE.getAccountModule();
            return accountModule != null ? Long.parseLong(accountModule.getLoginUserId()) : j;
        } catch (Exception unused) {
            ALog.e(TAG, "get uid failed");
            return 0;
        }
    }

    @Override // com.bytedance.im.core.client.a_2
    public String l() {
        return LoginHelper.token;
    }

    @Override // com.bytedance.im.core.client.a_2
    public boolean n() {
        return true;
    }

    @Override // com.bytedance.im.core.client.a_2
    public boolean o() {
        return true;
    }

    @Override // com.bytedance.im.core.client.a_2
    public String m() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29766);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return TeaAgent.getServerDeviceId();
    }

    @Override // com.bytedance.im.core.client.a_2
    public void a(int i, long j, String str, byte[] bytes) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Long(j), str, bytes}, this, changeQuickRedirect, false, 29764).isSupported) {
            return;
        }
        // Wraps the raw arguments in a WsRequest, and the builder below reads its fields back out,
        // so the fields it sets decide the frame that is sent.
        WsRequest wsRequest = new WsRequest(j, 0L, 1008, 1, str, str, bytes, i);
        // o() returns true in this class, so the frame is always sent unless a subclass or patch
        // changes o().
        if (o()) {
            WsChannelMsg.a_2 builder = WsChannelMsg.a_2.a(1).a(wsRequest.logId).b(wsRequest.service).c(wsRequest.method).a(wsRequest.payload).a(wsRequest.payloadEncoding).b(wsRequest.payloadType).b(wsRequest.seqId)
                    .a("cmd", String.valueOf(wsRequest.cmd)).a("seq_id", String.valueOf(wsRequest.seqId));
            Map<String, String> headers = wsRequest.headers;
            // Extra headers are added after cmd and seq_id, and entries with null or empty values
            // are skipped.
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry != null && !TextUtils.isEmpty(entry.getValue())) {
                        builder.a(entry.getKey(), entry.getValue());
                    }
                }
            }
            g.a(builder.a());
        }
    }

    @Override // com.bytedance.im.core.client.a_2
    public void c(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 29765).isSupported) {
            return;
        }
        // Only the values 5 and 7 of the second argument announce a completed pull, and any other
        // value posts nothing.
        if (i2 == 5 || i2 == 7) {
            BusProvider.post(new PullMsgCompletedEvent());
        }
    }

    @Override // com.bytedance.im.core.client.a_2
    public void a(com.bytedance.im.core.internal.queue.a.b_2 requestItem, com.bytedance.im.core.internal.queue.a.a_2 listener) {
        if (PatchProxy.proxy(new Object[]{requestItem, listener}, this, changeQuickRedirect, false, 29769).isSupported) {
            return;
        }
        // Request items the core queues are sent over HTTP, and the listener receives the outcome
        // from HttpResponseConverter.
        HttpResponseConverter.INSTANCE.sendRequest(requestItem, listener);
    }

    @Override // com.bytedance.im.core.client.a_2
    public com.bytedance.im.core.client.c i() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29767);
        // A new handler is built on each call; it accepts every message, returns 0 from b, passes
        // bodies through unchanged and ignores a(MessageBody).
        return proxy.isSupported ? (com.bytedance.im.core.client.c) proxy.result : new com.bytedance.im.core.client.c() { // from class: com.renrazo.dravovik.ImMessageClient.1
            @Override // com.bytedance.im.core.client.c
            public boolean a(Message message) {
                return true;
            }

            @Override // com.bytedance.im.core.client.c
            public int b(Message message) {
                return 0;
            }

            @Override // com.bytedance.im.core.client.c
            public MessageBody a(MessageBody messageBody, int i) {
                return messageBody;
            }

            @Override // com.bytedance.im.core.client.c
            public void a(MessageBody messageBody) {
            }
        };
    }

    @Override // com.bytedance.im.core.client.a_2
    public boolean a(Conversation conversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 29774);
        // A conversation is accepted only when it is not waiting for info, not dissolved and has
        // core info. For example, a dissolved group gives false even if its core info is present.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (conversation.isWaitingInfo() || conversation.isDissolved() || conversation.getCoreInfo() == null) ? false : true;
    }

    @Override // com.bytedance.im.core.client.a_2
    public com.bytedance.im.core.client.d f() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29770);
        return proxy.isSupported ? (com.bytedance.im.core.client.d) proxy.result : new com.bytedance.im.core.client.d() { // from class: com.renrazo.dravovik.ImMessageClient.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.bytedance.im.core.client.d
            public List<com.bytedance.im.core.model.b.a_2> a(Object obj) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29762);
                if (proxy2.isSupported) {
                    return (List) proxy2.result;
                }
                ArrayList arrayList = new ArrayList();
                // A null input gives null, while an input of any other type gives an empty list,
                // so callers must handle both.
                if (obj == null) {
                    return null;
                }
                if (obj instanceof Message) {
                    Message message = (Message) obj;
                    com.bytedance.im.core.model.b.a_2 messageEntity = new com.bytedance.im.core.model.b.a_2();
                    // The type code c is 2 for a message, 1 for a conversation and 3 for a member.
                    // Field d always carries the conversation id, and h carries the message
                    // content, the conversation id or the member uid as text.
                    messageEntity.c = 2;
                    messageEntity.e = message.getUuid();
                    messageEntity.d = message.getConversationId();
                    messageEntity.h = message.getContent();
                    arrayList.add(messageEntity);
                } else if (obj instanceof Conversation) {
                    Conversation conversation = (Conversation) obj;
                    com.bytedance.im.core.model.b.a_2 conversationEntity = new com.bytedance.im.core.model.b.a_2();
                    conversationEntity.d = conversation.getConversationId();
                    conversationEntity.h = conversation.getConversationId();
                    conversationEntity.c = 1;
                    arrayList.add(conversationEntity);
                } else if (obj instanceof Member) {
                    Member member = (Member) obj;
                    com.bytedance.im.core.model.b.a_2 memberEntity = new com.bytedance.im.core.model.b.a_2();
                    memberEntity.c = 3;
                    memberEntity.f = String.valueOf(member.getUid());
                    memberEntity.d = member.getConversationId();
                    memberEntity.h = String.valueOf(member.getUid());
                    arrayList.add(memberEntity);
                }
                return arrayList;
            }

            @Override // com.bytedance.im.core.client.d
            public boolean a() {
                return true;
            }

            @Override // com.bytedance.im.core.client.d
            public boolean b() {
                return true;
            }
        };
    }

    @Override // com.bytedance.im.core.client.a_2
    public int r() {
        return 1335;
    }

    @Override // com.bytedance.im.core.client.a_2
    public String q() {
        return "sec_uid";
    }

    /**
     * New messages from other members: each one goes on as a ConversationNoticeEvent (the main
     * screen's popup), with its sender's name and avatar once the chat's user cache has them.
     */
    @Override // com.bytedance.im.core.client.a_2
    public void a(List<Message> list) {
        if (list == null) {
            return;
        }
        for (Message message : list) {
            // Null entries and messages sent by the logged-in user are skipped, so a user gets no
            // notice for their own messages. Each remaining message fetches its sender on its own,
            // so several messages from one sender make several fetches.
            if (message != null && message.getSender() != k()) {
                ChatUserInfoCache.INSTANCE.fetchUserInfos(java.util.Collections.singletonList(message.getSender()), new ChatUserInfoCache.UserInfoCallback() {
                    @Override
                    public void onSuccess() {
                        // Runs on whatever thread the cache uses for success callbacks.
                        postNotice(message);
                    }

                    @Override
                    public void onError(String msg) {
                        // Told on the network thread: the notice goes on from the main thread.
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> postNotice(message));
                    }
                });
            }
        }
    }

    /**
     * Reads the sender from the cache, which can still be null after a failed fetch. In that case
     * the avatar and name are passed as null.
     */
    private static void postNotice(Message message) {
        UserInfo sender = ChatUserInfoCache.INSTANCE.getUserInfo(message.getSender());
        Conversation conversation = ConversationManager.getInstance().getConversation(message.getConversationId());
        // An unknown conversation counts as not private, so a message whose conversation is not
        // loaded is tagged "group_chat".
        boolean isPrivate = conversation != null && !conversation.isGroupChat();
        BusProvider.post(new ConversationNoticeEvent(sender == null ? null : sender.getHeadImg(), sender == null ? null : sender.getNickName(),
                MessageContentUtils.INSTANCE.getPreviewText(message.getContent(), message.getMsgType()),
                "ollocal://im/chat?conversationId=" + message.getConversationId(), isPrivate ? "private_chat" : "group_chat"));
    }

    @Override // com.bytedance.im.core.client.a_2
    public void a(int i, long j, long j2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Long(j), new Long(j2)}, this, changeQuickRedirect, false, 29772).isSupported) {
        }
    }

    @Override // com.bytedance.im.core.client.a_2
    public void a(int i) {
    }

    @Override // com.bytedance.im.core.client.a_2
    public void a(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 29773).isSupported) {
        }
    }

    @Override // com.bytedance.im.core.client.a_2
    public void b(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 29763).isSupported) {
            return;
        }
    }

    @Override // com.bytedance.im.core.client.a_2
    public boolean p() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29771);
        // Network availability is checked against the object held in field b of e.a().
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : NetworkUtils.isNetworkAvailable(e.a().b);
    }
}
