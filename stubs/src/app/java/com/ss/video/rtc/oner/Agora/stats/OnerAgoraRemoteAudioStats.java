// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.stats.OnerAgoraRemoteAudioStats.
package com.ss.video.rtc.oner.Agora.stats;

import com.ss.video.rtc.oner.stats.RemoteAudioStats;

import io.agora.rtc.IRtcEngineEventHandler;

public class OnerAgoraRemoteAudioStats {
    public static RemoteAudioStats getRemoteAudioStats(String user, IRtcEngineEventHandler.RemoteAudioStats s) {
        RemoteAudioStats r = new RemoteAudioStats();
        r.uid = user;
        r.quality = s.quality;
        r.networkTransportDelay = s.networkTransportDelay;
        r.audioLossRate = s.audioLossRate;
        return r;
    }
}
