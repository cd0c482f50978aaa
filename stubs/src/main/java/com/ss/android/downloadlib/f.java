// Stand-in for the maker's download SDK entry (renamed f): f.a(context) the one instance, a() its
// configuration, a(provider) sets the settings provider, b() the settings it gives now.
package com.ss.android.downloadlib;

import android.content.Context;

import com.ss.android.download.api.config.i;

import org.json.JSONObject;

public class f {
    private static f instance;

    private i settings;

    public static synchronized f a(Context context) {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    public f a() {
        return this;
    }

    public f a(i provider) {
        settings = provider;
        return this;
    }

    public JSONObject b() {
        return settings == null ? new JSONObject() : settings.a();
    }
}
