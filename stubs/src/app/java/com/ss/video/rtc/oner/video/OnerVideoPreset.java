// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.video.OnerVideoPreset.
package com.ss.video.rtc.oner.video;

public class OnerVideoPreset {
    private final int width;
    private final int height;
    private final int fps;
    private final int bandwidth;

    public OnerVideoPreset(int width, int height, int fps, int bandwidth) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bandwidth = bandwidth;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFps() {
        return fps;
    }

    public int getBandwidth() {
        return bandwidth;
    }
}
