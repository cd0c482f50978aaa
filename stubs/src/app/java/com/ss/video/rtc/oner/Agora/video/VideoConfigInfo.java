// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.video.VideoConfigInfo.
package com.ss.video.rtc.oner.Agora.video;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class VideoConfigInfo {
    private final int width;
    private final int height;
    private final VideoEncoderConfiguration.FRAME_RATE frameRate;

    public VideoConfigInfo(int width, int height, VideoEncoderConfiguration.FRAME_RATE frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public VideoEncoderConfiguration.FRAME_RATE getFrameRate() {
        return frameRate;
    }
}
