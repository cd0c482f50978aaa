// Stand-in for the maker's device register. There is no server: the device id and install id are
// made on this device the first time they are asked for (random, kept in SharedPreferences), and
// the listeners are told when that happens.
package com.ss.android.deviceregister;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceRegister {
    /** What an app hears from the register. */
    public interface DeviceConfigListener {
        void onDeviceRegistrationInfoChanged(String deviceId, String installId);

        void onRemoteConfigUpdate(boolean success, boolean noPreviousDid) throws JSONException;

        void onDidLoadLocally(boolean success) throws JSONException;
    }

    private static final String SP_NAME = "device_register";
    private static final List<Object> sListeners = new CopyOnWriteArrayList<>();
    private static volatile String sDeviceId;
    private static volatile String sInstallId;
    private static volatile Context sContext;

    public static void init(Context context) {
        if (context != null) sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressLint("PrivateApi")
    public static Context context() {
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Throwable ignored) {
            }
        }
        return sContext;
    }

    public static String getDeviceId() {
        ensureIds();
        return sDeviceId;
    }

    public static String getInstallId() {
        ensureIds();
        return sInstallId;
    }

    /** Adds a listener: a DeviceConfigListener or an f.a_2. A known id is reported to it at once. */
    public static void addOnDeviceConfigUpdateListener(Object listener) {
        if (listener == null || sListeners.contains(listener)) return;
        sListeners.add(listener);
        if (sDeviceId != null) notifyLoaded(listener, false);
    }

    public static void removeOnDeviceConfigUpdateListener(Object listener) {
        sListeners.remove(listener);
    }

    private static void ensureIds() {
        if (sDeviceId != null) return;
        boolean created = false;
        synchronized (DeviceRegister.class) {
            if (sDeviceId != null) return;
            Context context = context();
            SharedPreferences sp = context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            String did = sp == null ? null : sp.getString("device_id", null);
            String iid = sp == null ? null : sp.getString("install_id", null);
            if (did == null || iid == null) {
                Random random = new Random();
                // These ids are random numbers from 1,000,000,000,000 up to 9,999,999,999,999, so
                // each is 13 digits, and they are made on the device; the real register's ids come
                // back from its server registration.
                did = String.valueOf(1_000_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000_000L);
                iid = String.valueOf(1_000_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000_000L);
                if (sp != null) sp.edit().putString("device_id", did).putString("install_id", iid).apply();
                created = true;
            }
            sInstallId = iid;
            sDeviceId = did;
        }
        for (Object listener : sListeners) notifyLoaded(listener, created);
    }

    private static void notifyLoaded(Object listener, boolean created) {
        try {
            if (listener instanceof DeviceConfigListener) {
                DeviceConfigListener l = (DeviceConfigListener) listener;
                l.onDidLoadLocally(true);
                if (created) {
                    l.onDeviceRegistrationInfoChanged(sDeviceId, sInstallId);
                    l.onRemoteConfigUpdate(true, true);
                }
            } else if (listener instanceof f.a_2) {
                f.a_2 l = (f.a_2) listener;
                l.onDidLoadLocally(true);
                if (created) {
                    l.onDeviceRegistrationInfoChanged(sDeviceId, sInstallId);
                    l.onRemoteConfigUpdate(true, true);
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
