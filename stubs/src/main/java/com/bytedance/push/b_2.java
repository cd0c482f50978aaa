// Stand-in for the maker's push SDK entry (renamed b_2). a(config) starts push with the app's
// configuration (its life adapters are told), a(did, iid, cid) registers the device, a(context,
// appData) keeps the app data. There is no push host: a push that a test hands in with
// onNotificationClick goes to the app's click listener as a tap on its notification would.
package com.bytedance.push;

import android.content.Context;

import com.bytedance.push.config.AbstractPushConfiguration;
import com.ss.android.message.PushLifeAdapter;

import org.json.JSONObject;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private Configuration configuration;
    private String deviceId;
    private String installId;
    private String clientId;
    private JSONObject appData;

    public static b_2 a() {
        return INSTANCE;
    }

    public synchronized void a(AbstractPushConfiguration config) {
        configuration = config.getConfiguration();
        for (PushLifeAdapter adapter : configuration.pushLifeAdapters) {
            adapter.onCreate(configuration.application);
        }
    }

    public synchronized void a(String deviceId, String installId, String clientId) {
        this.deviceId = deviceId;
        this.installId = installId;
        this.clientId = clientId;
    }

    public synchronized void a(Context context, JSONObject appData) {
        this.appData = appData;
    }

    public synchronized Configuration getConfiguration() {
        return configuration;
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }

    /** The user tapped the notification of this push; null when push was not started. */
    public JSONObject onNotificationClick(Context context, int from, PushBody body) {
        Configuration config = getConfiguration();
        if (config == null || config.onPushClickListener == null) {
            return null;
        }
        return config.onPushClickListener.onClickPush(context, from, body);
    }
}
