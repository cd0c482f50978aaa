/*
 * Stores the ids of shown push messages as one comma-separated string under "ids" in preferences.
 * Each new id is appended, and the oldest are dropped so that at most 50 remain.
 */
package com.renrazo.dravovik.push.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ids of the push messages recorded as shown, kept in preferences (newest last, at most 50).
 */
public class ShownMessageCache {
    private static final int MAX = 50;
    private static ShownMessageCache instance;

    private final SharedPreferences prefs;

    private ShownMessageCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("push_shown_messages", 0);
    }

    public static synchronized ShownMessageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ShownMessageCache(context);
        }
        return instance;
    }

    public synchronized void add(int id) {
        String kept = prefs.getString("ids", "");
        // A stored empty value becomes no parts, because splitting it would give one empty entry.
        String[] parts = kept.isEmpty() ? new String[0] : kept.split(",");
        StringBuilder sb = new StringBuilder();
        // Keeps the newest 49 old ids, which leaves room for the new one. With 50 stored, copying
        // starts at index 1. Repeated ids are not removed.
        for (int i = Math.max(0, parts.length - (MAX - 1)); i < parts.length; i++) {
            sb.append(parts[i]).append(',');
        }
        sb.append(id);
        prefs.edit().putString("ids", sb.toString()).apply();
    }
}
