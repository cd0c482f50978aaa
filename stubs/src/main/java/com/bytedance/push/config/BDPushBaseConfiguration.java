// Stand-in for the maker's push SDK: the base settings (the app's identity, the push host, debug).
package com.bytedance.push.config;

import com.bytedance.push.AppInfo;

public class BDPushBaseConfiguration {
    public final AppInfo appInfo;
    public final String host;
    public final boolean debug;

    public BDPushBaseConfiguration(AppInfo appInfo, String host, boolean debug) {
        this.appInfo = appInfo;
        this.host = host;
        this.debug = debug;
    }
}
