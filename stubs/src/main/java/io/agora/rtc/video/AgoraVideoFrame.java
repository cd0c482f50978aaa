// Stand-in for the Agora RTC SDK: io.agora.rtc.video.AgoraVideoFrame (an external frame; counted, not sent).
package io.agora.rtc.video;

public class AgoraVideoFrame {
    public int format;
    public long timeStamp;
    public int stride;
    public int height;
    public byte[] buf;
    public int textureID;
    public int rotation;
}
