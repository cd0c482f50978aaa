// Stand-in for the maker's AppLog common request parameters: the device ids from the local device
// register, the device and OS, and the app's values from its AppContext.
package com.ss.android.common.applog;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.ss.android.common.AppContext;
import com.ss.android.deviceregister.DeviceRegister;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class NetUtil {
    public static void putCommonParams(Map<String, String> params, boolean full) {
        if (params == null) return;
        params.put("device_id", DeviceRegister.getDeviceId());
        params.put("iid", DeviceRegister.getInstallId());
        params.put("device_platform", "android");
        params.put("os", "android");
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("device_type", Build.MODEL);
        params.put("device_brand", Build.BRAND);
        params.put("language", Locale.getDefault().getLanguage());
        Context context = DeviceRegister.context();
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            params.put("resolution", dm.heightPixels + "*" + dm.widthPixels);
            params.put("dpi", String.valueOf(dm.densityDpi));
        }
        if (context instanceof AppContext) {
            AppContext app = (AppContext) context;
            params.put("aid", String.valueOf(app.getAid()));
            params.put("app_name", app.getAppName());
            params.put("channel", app.getChannel());
            params.put("version_code", String.valueOf(app.getVersionCode()));
            params.put("version_name", app.getVersion());
            params.put("update_version_code", String.valueOf(app.getUpdateVersionCode()));
            params.put("manifest_version_code", String.valueOf(app.getManifestVersionCode()));
        }
    }

    /** Appends the common parameters to a URL's query. */
    public static void appendCommonParams(StringBuilder url, boolean full) {
        if (url == null) return;
        Map<String, String> params = new LinkedHashMap<>();
        putCommonParams(params, full);
        boolean hasQuery = url.indexOf("?") >= 0;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() == null) continue;
            url.append(hasQuery ? '&' : '?').append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
            hasQuery = true;
        }
    }
}
