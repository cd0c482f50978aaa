// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.configure.Configure.
package com.ss.video.rtc.oner.configure;

public class Configure {
    public boolean secure;
    public String host;
    public String path;

    public Configure(boolean secure, String host, String path) {
        this.secure = secure;
        this.host = host;
        this.path = path;
    }
}
