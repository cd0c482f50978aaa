/*
 * Keeps push statistics per message id in memory, loading each entry lazily from a preferences
 * file the first time getStats is called for it. save writes every cached entry back as a JSON
 * string. One process-wide instance comes from getInstance, and every method synchronizes on it.
 * markHandled saves at once, while other changes made to a returned MessageStats persist only at
 * the next save.
 */
package com.renrazo.dravovik.push;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * How often each push message was shown and recorded, and whether it was handled without a
 * notification; kept in preferences by save().
 */
public class MessageStatsManager {
    private static MessageStatsManager instance;

    private final SharedPreferences prefs;
    private final Map<Integer, MessageStats> stats = new HashMap<>();

    public static class MessageStats {
        public int showCount;
        public long lastShowTime;
        public int recordCount;
        public boolean recordWhenSilent;
        public boolean handled;
    }

    private MessageStatsManager(Context context) {
        // Uses the application context, so the singleton holds no activity. Mode 0 is the private
        // mode.
        prefs = context.getApplicationContext().getSharedPreferences("push_message_stats", 0);
    }

    public static synchronized MessageStatsManager getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored.
        if (instance == null) {
            instance = new MessageStatsManager(context);
        }
        return instance;
    }

    /** The stats of this message, read back from the saved ones (or made) on first use. */
    public synchronized MessageStats getStats(int id) {
        MessageStats s = stats.get(id);
        if (s == null) {
            s = new MessageStats();
            // Entries are keyed by the decimal id, so id 42 is stored under "42".
            String saved = prefs.getString(String.valueOf(id), null);
            if (saved != null) {
                try {
                    JSONObject json = new JSONObject(saved);
                    s.showCount = json.optInt("show_count", 0);
                    s.lastShowTime = json.optLong("last_show_time", 0L);
                    s.recordCount = json.optInt("record_count", 0);
                    s.handled = json.optBoolean("handled", false);
                } catch (Exception ignored) {
                }
            }
            stats.put(id, s);
        }
        return s;
    }

    public synchronized void markHandled(int id) {
        getStats(id).handled = true;
        save();
    }

    public synchronized void save() {
        SharedPreferences.Editor editor = prefs.edit();
        // Only ids loaded or touched in this process are written. Other saved entries stay as they
        // are.
        for (Map.Entry<Integer, MessageStats> entry : stats.entrySet()) {
            MessageStats s = entry.getValue();
            try {
                JSONObject json = new JSONObject();
                json.put("show_count", s.showCount);
                json.put("last_show_time", s.lastShowTime);
                json.put("record_count", s.recordCount);
                json.put("handled", s.handled);
                editor.putString(String.valueOf(entry.getKey()), json.toString());
            } catch (Exception ignored) {
            }
        }
        // apply commits the edits to memory at once and writes them to disk in the background.
        editor.apply();
    }
}
