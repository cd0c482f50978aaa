// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.utils.AgoraRtcErrorCodeUtils.
package com.ss.video.rtc.oner.Agora.utils;

public class AgoraRtcErrorCodeUtils {
    /** Agora's codes map onto the wrapper's: join rejected, token and channel errors keep their meaning. */
    public static int convertErrorCode(int err) {
        switch (err) {
            case 17: return 1001;   // join rejected
            case 109:               // token expired
            case 110: return 1049;  // invalid token -> bad token
            case 102: return 1211;  // invalid channel name
            default: return err;
        }
    }
}
