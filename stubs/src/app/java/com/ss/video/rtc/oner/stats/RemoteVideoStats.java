// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.stats.RemoteVideoStats.
package com.ss.video.rtc.oner.stats;

public class RemoteVideoStats {
    public String uid;
    public int width;
    public int height;
    public int receivedBitrate;
    public int decoderOutputFrameRate;
}
