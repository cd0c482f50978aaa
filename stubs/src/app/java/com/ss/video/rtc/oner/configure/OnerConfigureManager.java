// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.configure.OnerConfigureManager.
package com.ss.video.rtc.oner.configure;

import com.ss.video.rtc.oner.signaling.HttpRequestController;

import java.util.List;
import java.util.Map;

/** The signaling hosts: those given at create, else the built-in ones, with resolved addresses. */
public class OnerConfigureManager {
    private static final OnerConfigureManager INSTANCE = new OnerConfigureManager();
    private static volatile String sSignalAdds = "";
    private String[] mHosts;
    private Map<String, List<String>> mDnsResults;
    private int mIndex;

    public static OnerConfigureManager instance() {
        return INSTANCE;
    }

    public static String getSignalAdds() {
        return sSignalAdds;
    }

    public synchronized void setHost(String[] hosts) {
        if (hosts != null && hosts.length > 0) {
            mHosts = hosts;
            mIndex = 0;
            HttpRequestController.setHost(hosts);
        }
    }

    public synchronized void setDnsResults(Map<String, List<String>> dnsResults) {
        mDnsResults = dnsResults;
    }

    /** After a failed connection the next host is tried. */
    public synchronized void clear() {
        mIndex++;
    }

    public synchronized Configure getConfigure() {
        String[] hosts = mHosts != null ? mHosts : HttpRequestController.HOST_INLINE;
        String host = hosts[mIndex % hosts.length];
        List<String> ips = mDnsResults == null ? null : mDnsResults.get(host);
        sSignalAdds = ips != null && !ips.isEmpty() ? ips.get(0) : host;
        return new Configure(true, host, "/socket.io");
    }
}
