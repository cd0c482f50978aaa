package com.renrazo.network;

import android.content.Context;

/**
 * The state of the active network connection, as com.renrazo.base.network.NetworkUtils gives it.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return com.renrazo.base.network.NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isMobile(Context context) {
        return com.renrazo.base.network.NetworkUtils.isMobile(context);
    }
}
