/*
 * Asks the platform ConnectivityManager for the active network and maps its type constant to a
 * short lowercase label.
 */
package com.renrazo.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Names the active network: "wifi", "mobile", another type's name in lower case, or null when
 * there is none.
 */
public class NetworkStateUtils {

    public static String getNetworkTypeName(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected, such as one still connecting, counts as
        // none.
        if (info == null || !info.isConnected()) {
            return null;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                // Types other than wifi and mobile fall back to the platform's type name, so a
                // name "VPN" becomes "vpn"; a null name gives null.
                return info.getTypeName() == null ? null : info.getTypeName().toLowerCase();
        }
    }
}
