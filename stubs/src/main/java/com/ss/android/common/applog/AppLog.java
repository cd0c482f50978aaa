// Stand-in for the maker's AppLog (event log and device ids). Events are written to the debug log
// only; nothing is kept or sent. Ids come from the local device register.
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.ss.android.deviceregister.DeviceRegister;

import org.json.JSONObject;

import java.util.Map;

public class AppLog {
    /** Told when a log session starts, batches events and ends. */
    public interface ILogSessionHook {
        void onLogSessionStart(long sessionId);

        void onLogSessionBatchEvent(long sessionId, String batchName, JSONObject extraJson);

        void onLogSessionTerminate(long sessionId, String terminateName, JSONObject extraJson);
    }

    public interface ConfigUpdateListener {
        void onRemoteConfigUpdate(boolean success);

        void onConfigUpdate();
    }

    public interface ConfigUpdateListenerEnhanced extends ConfigUpdateListener {
        void handleConfigUpdate(JSONObject config);
    }

    private static volatile AppLog sInstance;
    private static volatile boolean sTouristMode;
    private static volatile Bundle sCustomerHeader;
    private static volatile ConfigUpdateListener sConfigUpdateListener;
    private static volatile long sLastActiveTime = System.currentTimeMillis();

    public static AppLog getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppLog.class) {
                if (sInstance == null) sInstance = new AppLog();
            }
        }
        return sInstance;
    }

    /** The server time offset; with no server there is none. */
    public JSONObject getTimeSync() {
        return new JSONObject();
    }

    public static long getLastActiveTime() {
        return sLastActiveTime;
    }

    static void markActive() {
        sLastActiveTime = System.currentTimeMillis();
    }

    public static void setTouristMode(boolean tourist) {
        sTouristMode = tourist;
    }

    public static boolean isTouristMode() {
        return sTouristMode;
    }

    public static void setCustomerHeader(Bundle header) {
        sCustomerHeader = header;
    }

    /** Adds custom header values. */
    public static void a(Map<String, String> params) {
        if (params == null) return;
        Bundle bundle = sCustomerHeader == null ? new Bundle() : new Bundle(sCustomerHeader);
        for (Map.Entry<String, String> e : params.entrySet()) bundle.putString(e.getKey(), e.getValue());
        sCustomerHeader = bundle;
    }

    public static void setConfigUpdateListener(ConfigUpdateListener listener) {
        sConfigUpdateListener = listener;
    }

    public static String getServerDeviceId() {
        return DeviceRegister.getDeviceId();
    }

    /** Renamed getServerDeviceId. */
    public static String k() {
        return DeviceRegister.getDeviceId();
    }

    public static String getInstallId() {
        return DeviceRegister.getInstallId();
    }

    public static String getClientId() {
        return DeviceRegister.getInstallId();
    }

    public static void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        sLastActiveTime = System.currentTimeMillis();
        if (Log.isLoggable("AppLog", Log.DEBUG)) {
            Log.d("AppLog", category + " " + tag + " " + label + " " + value + " " + extValue + " " + extJson);
        }
    }
}
