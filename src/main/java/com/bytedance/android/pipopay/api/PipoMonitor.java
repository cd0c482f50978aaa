// The part of the maker's PipoPay SDK the checkout lacks: the monitor it reports to.
package com.bytedance.android.pipopay.api;

import org.json.JSONObject;

public interface PipoMonitor {
    void monitorStatusRate(String serviceName, int status, JSONObject extra);
}
