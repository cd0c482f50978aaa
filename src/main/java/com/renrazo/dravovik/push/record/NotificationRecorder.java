package com.renrazo.dravovik.push.record;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the push notifications shown (image, title, time, text, type, the intent as a URI, id) so
 * the app can list them later; newest last, at most 20. Off unless the push settings turn it on.
 */
public class NotificationRecorder {
    private static final int MAX = 20;
    private static NotificationRecorder instance;

    private final SharedPreferences prefs;

    private NotificationRecorder(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("push_notification_record", 0);
    }

    public static synchronized NotificationRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationRecorder(context);
        }
        return instance;
    }

    public boolean isEnabled(Context context) {
        return prefs.getBoolean("enabled", false);
    }

    public synchronized void record(String imageUrl, String title, String time, String text, int recordType, String intentUri, int id) {
        try {
            JSONArray kept = new JSONArray(prefs.getString("records", "[]"));
            JSONArray next = new JSONArray();
            for (int i = Math.max(0, kept.length() - (MAX - 1)); i < kept.length(); i++) {
                next.put(kept.get(i));
            }
            JSONObject item = new JSONObject();
            item.put("image_url", imageUrl);
            item.put("title", title);
            item.put("time", time);
            item.put("text", text);
            item.put("record_type", recordType);
            item.put("intent", intentUri);
            item.put("id", id);
            next.put(item);
            prefs.edit().putString("records", next.toString()).apply();
        } catch (Exception ignored) {
        }
    }
}
