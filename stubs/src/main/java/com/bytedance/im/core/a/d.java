// Stand-in for the maker's IM SDK (older interface): the client (renamed d). a() the one instance,
// a(app, options) init, a(bridge) sets the client bridge, c() logs in with the bridge's user,
// d() logs out, a(inbox, reason) pulls an inbox, a(encoding, payload) takes a frame from the
// channel. No IM server here: login takes the bridge's user as the signed-in user (whose messages
// are the own ones) and reports the result 2 (logged in) to the bridge; with no user (uid 0) it
// reports 1. Conversations and messages are the in-memory ones of the model package.
package com.bytedance.im.core.a;

import android.app.Application;

import com.bytedance.im.core.client.IMClient;

import java.util.ArrayList;
import java.util.List;

public class d {
    private static final d INSTANCE = new d();

    private Application application;
    private f options;
    private a_2 bridge;
    private boolean loggedIn;
    private final List<byte[]> received = new ArrayList<>();

    public static d a() {
        return INSTANCE;
    }

    public void a(Application application, f options) {
        this.application = application;
        this.options = options;
    }

    public void a(a_2 bridge) {
        this.bridge = bridge;
    }

    public void c() {
        if (bridge == null) {
            return;
        }
        long uid = bridge.getUid();
        loggedIn = uid != 0;
        if (loggedIn) {
            IMClient.inst().getBridge().setCurrentUid(uid);
            IMClient.inst().c();
        }
        bridge.onIMInitResult(0, loggedIn ? 2 : 1);
    }

    public void d() {
        loggedIn = false;
        IMClient.inst().d();
    }

    public boolean b() {
        return loggedIn;
    }

    /** Pulls an inbox: all messages are in memory, so nothing is to be fetched. */
    public void a(int inboxType, int reason) {
        if (bridge != null && loggedIn) {
            bridge.onPullMsg(0, 0);
        }
    }

    /** A frame from the channel; kept (the stand-in decodes no IM protocol). */
    public void a(String payloadEncoding, byte[] payload) {
        synchronized (received) {
            received.add(payload);
        }
    }
}
