// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.onerengineimpl.Provider.
package com.ss.video.rtc.oner.onerengineimpl;

import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;

/** The provider the engine runs on, with the ids and token it was issued. */
public class Provider {
    public String name;
    public String appId;
    public String roomId;
    public String userId;
    public String token;

    public static Provider from(GetRtcServiceResponse r) {
        Provider p = new Provider();
        p.name = r.provider;
        p.appId = r.appID;
        p.roomId = r.roomID;
        p.userId = r.userID;
        p.token = r.token;
        return p;
    }

    public static Provider from(OnUpdateProviderEvent e) {
        Provider p = new Provider();
        p.name = e.provider;
        p.appId = e.appId;
        p.roomId = e.roomId;
        p.userId = e.userId;
        p.token = e.token;
        return p;
    }
}
