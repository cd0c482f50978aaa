// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.stats.OnerAgoraRtcStats.
package com.ss.video.rtc.oner.Agora.stats;

import com.ss.video.rtc.oner.stats.RtcStats;

import io.agora.rtc.IRtcEngineEventHandler;

public class OnerAgoraRtcStats {
    public static RtcStats getRtcStats(IRtcEngineEventHandler.RtcStats s) {
        RtcStats r = new RtcStats();
        if (s == null) return r;
        r.totalDuration = s.totalDuration;
        r.txBytes = s.txBytes;
        r.rxBytes = s.rxBytes;
        r.txKBitRate = s.txKBitRate;
        r.rxKBitRate = s.rxKBitRate;
        r.txAudioKBitRate = s.txAudioKBitRate;
        r.rxAudioKBitRate = s.rxAudioKBitRate;
        r.txVideoKBitRate = s.txVideoKBitRate;
        r.rxVideoKBitRate = s.rxVideoKBitRate;
        r.users = s.users;
        r.cpuTotalUsage = s.cpuTotalUsage;
        r.cpuAppUsage = s.cpuAppUsage;
        return r;
    }
}
