// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.stats.OnerAgoraLocalVideoStats.
package com.ss.video.rtc.oner.Agora.stats;

import com.ss.video.rtc.oner.stats.LocalVideoStats;

import io.agora.rtc.IRtcEngineEventHandler;

public class OnerAgoraLocalVideoStats {
    public static LocalVideoStats getLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats s) {
        LocalVideoStats r = new LocalVideoStats();
        r.sentBitrate = s.sentBitrate;
        r.sentFrameRate = s.sentFrameRate;
        return r;
    }
}
