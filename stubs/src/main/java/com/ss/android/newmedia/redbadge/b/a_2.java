// Stand-in for the maker's red-badge SDK: its settings (renamed a_2), one per application:
// a(enabled) turns the badge on or off, a(json) keeps the strategy (a JSON object), b() tells
// whether the badge is on.
package com.ss.android.newmedia.redbadge.b;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private static a_2 instance;

    private boolean enabled;
    private JSONObject strategy = new JSONObject();

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean b() {
        return enabled;
    }

    /** Keeps the strategy; text that is not a JSON object leaves the one kept before. */
    public void a(String strategyJson) {
        try {
            strategy = new JSONObject(strategyJson);
        } catch (JSONException | NullPointerException ignored) {
        }
    }

    public JSONObject c() {
        return strategy;
    }
}
