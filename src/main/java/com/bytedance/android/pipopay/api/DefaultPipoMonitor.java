// The part of the maker's PipoPay SDK the checkout lacks: the monitor used when the app sets none; it
// writes to the debug log.
package com.bytedance.android.pipopay.api;

import android.util.Log;

import org.json.JSONObject;

public final class DefaultPipoMonitor implements PipoMonitor {
    public static final DefaultPipoMonitor INSTANCE = new DefaultPipoMonitor();

    private DefaultPipoMonitor() {
    }

    @Override
    public void monitorStatusRate(String serviceName, int status, JSONObject extra) {
        Log.d("PipoPay", serviceName + " " + status + " " + extra);
    }
}
