// Stand-in for the maker's device-security SDK (renamed c): nothing is reported off a device; a
// session keeps the ids it is given.
package com.bytedance.mobsec.metasec.ml;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c {
    private static final Map<String, Session> sSessions = new ConcurrentHashMap<>();

    public static class Session {
        volatile String deviceId;
        volatile String installId;

        /** Sets the device id. */
        public void b(String id) { deviceId = id; }

        /** Sets the install id. */
        public void c(String id) { installId = id; }

        volatile String userId;

        /** Sets the signed-in user's id. */
        public void d(String id) { userId = id; }

        /** Reports a scene (login, mode_change, ...); nothing is sent. */
        public void a(String scene) { }

        /** Reports a mode code; nothing is sent. */
        public void a(int mode) { }
    }

    /** Starts the SDK with a report; nothing is sent. */
    public static void a(Context context, Map<String, String> report) {
    }

    /** The session of an app id. */
    public static Session a(String appId) {
        if (appId == null) return null;
        Session session = sSessions.get(appId);
        if (session == null) {
            sSessions.putIfAbsent(appId, new Session());
            session = sSessions.get(appId);
        }
        return session;
    }
}
