package com.renrazo.dravovik.push;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

/**
 * Hears that the user dismissed a push notification (its delete intent, the message id at the end
 * of NOTIFY_URI) and marks the message handled.
 */
public class MessageHandler extends IntentService {
    public static final Uri NOTIFY_URI = Uri.parse("content://com.renrazo.dravovik.push/notify");

    public MessageHandler() {
        super("MessageHandler");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        try {
            int id = Integer.parseInt(intent.getData().getLastPathSegment());
            MessageStatsManager.getInstance(this).markHandled(id);
        } catch (NumberFormatException ignored) {
        }
    }
}
