// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.stats.LocalVideoStats.
package com.ss.video.rtc.oner.stats;

public class LocalVideoStats {
    public int sentBitrate;
    public int sentFrameRate;
}
