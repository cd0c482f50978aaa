// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.utils.AgoraRtcLogLevelUtils.
package com.ss.video.rtc.oner.Agora.utils;

import com.ss.video.rtc.oner.OnerDefines;

public class AgoraRtcLogLevelUtils {
    /** Agora's log filter bits: 0x080f debug, 0x000f info, 0x000e warning, 0x000c error. */
    public static int getAgoraLogLevel(OnerDefines.OnerRtcLogLevel level) {
        switch (level) {
            case RTC_LOG_LEVEL_TRACE:
            case RTC_LOG_LEVEL_DEBUG: return 0x080f;
            case RTC_LOG_LEVEL_INFO: return 0x000f;
            case RTC_LOG_LEVEL_WARNING: return 0x000e;
            default: return 0x000c;
        }
    }
}
