// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.stats.RemoteAudioStats.
package com.ss.video.rtc.oner.stats;

public class RemoteAudioStats {
    public String uid;
    public int quality;
    public int networkTransportDelay;
    public int audioLossRate;
}
