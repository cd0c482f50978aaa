// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.stats.RtcStats.
package com.ss.video.rtc.oner.stats;

public class RtcStats {
    public int totalDuration;
    public int txBytes;
    public int rxBytes;
    public int txKBitRate;
    public int rxKBitRate;
    public int txAudioKBitRate;
    public int rxAudioKBitRate;
    public int txVideoKBitRate;
    public int rxVideoKBitRate;
    public int users;
    public double cpuTotalUsage;
    public double cpuAppUsage;
}
