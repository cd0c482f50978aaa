// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.video.OnerVideoFrame.
package com.ss.video.rtc.oner.video;

public class OnerVideoFrame {
    public static final int FORMAT_NONE = -1;
    public static final int FORMAT_TEXTURE_2D = 10;
    public static final int FORMAT_TEXTURE_OES = 11;
    public static final int FORMAT_I420 = 1;
    public static final int FORMAT_NV21 = 3;
    public static final int FORMAT_RGBA = 4;

    public int format = FORMAT_NONE;
    public long timeStamp;
    public int stride;
    public int height;
    public byte[] buf;
    public int textureID;
    public int rotation;

    public static boolean isTexture(OnerVideoFrame frame) {
        return frame != null && (frame.format == FORMAT_TEXTURE_2D || frame.format == FORMAT_TEXTURE_OES);
    }
}
