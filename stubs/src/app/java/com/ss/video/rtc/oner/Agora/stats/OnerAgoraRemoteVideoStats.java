// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.stats.OnerAgoraRemoteVideoStats.
package com.ss.video.rtc.oner.Agora.stats;

import com.ss.video.rtc.oner.stats.RemoteVideoStats;

import io.agora.rtc.IRtcEngineEventHandler;

public class OnerAgoraRemoteVideoStats {
    public static RemoteVideoStats getRemoteVideoStats(String user, IRtcEngineEventHandler.RemoteVideoStats s) {
        RemoteVideoStats r = new RemoteVideoStats();
        r.uid = user;
        r.width = s.width;
        r.height = s.height;
        r.receivedBitrate = s.receivedBitrate;
        r.decoderOutputFrameRate = s.decoderOutputFrameRate;
        return r;
    }
}
