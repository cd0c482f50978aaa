// Stand-in for the maker's customer-service SDK entry (renamed a_2): opens the SDK's chat room
// page and keeps the account and foreground state the SDK is told about. The chat room page is
// the checkout's ChatRoomActivity in its concrete form (CustomerServiceChatRoomActivity), started by name.
package com.bytedance.learning.customerservicesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public class a_2 {
    public static final String CHAT_ROOM_ACTIVITY =
            "com.bytedance.learning.customerservicesdk.containers.im.activities.CustomerServiceChatRoomActivity";

    private static Application app;
    private static boolean loggedIn;
    private static boolean background;

    public static void a(Application application) {
        app = application;
    }

    public static boolean isInitialized() {
        return app != null;
    }

    /** Opens the chat room; the arguments go along as extras. */
    public static void a(Context context, String enterFrom, String param, String logParams, String extJson) {
        Intent intent = new Intent();
        intent.setClassName(context, CHAT_ROOM_ACTIVITY);
        intent.putExtra("enter_from", enterFrom);
        intent.putExtra("param", param);
        intent.putExtra("log_params", logParams);
        intent.putExtra("ext_json", extJson);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The account logged in. */
    public static void a() {
        loggedIn = true;
    }

    /** The account logged out. */
    public static void b() {
        loggedIn = false;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /** The app went to the background (true) or came back (false). */
    public static void a(boolean isBackground) {
        background = isBackground;
    }

    public static boolean isBackground() {
        return background;
    }

    /**
     * A message of the realtime channel; true when it is one of the SDK's. The stand-in channel's
     * messages carry no IM frame, so none is taken.
     */
    public static boolean a(WsChannelMsg msg) {
        return false;
    }
}
