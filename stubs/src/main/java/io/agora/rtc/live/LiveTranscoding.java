// Stand-in for the Agora RTC SDK: io.agora.rtc.live.LiveTranscoding (the layout a CDN push would use; kept, not pushed).
package io.agora.rtc.live;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain holder: nothing checks the fields, and getUsers returns the list itself, so editing that
 * list changes the layout.
 */
public class LiveTranscoding {
    public enum AudioSampleRateType {
        TYPE_32000, TYPE_44100, TYPE_48000
    }

    public enum VideoCodecProfileType {
        BASELINE, MAIN, HIGH
    }

    public static class AgoraImage {
        public String url;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public float alpha;
        public int zOrder;
        public int audioChannel;
    }

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public boolean lowLatency;
    public int videoGop;
    public int audioBitrate;
    public int audioChannels;
    public String metadata;
    public String userConfigExtraInfo;
    public AgoraImage watermark = new AgoraImage();
    public AgoraImage backgroundImage = new AgoraImage();
    public AudioSampleRateType audioSampleRate = AudioSampleRateType.TYPE_44100;
    public VideoCodecProfileType videoCodecProfile = VideoCodecProfileType.HIGH;
    private final List<TranscodingUser> users = new ArrayList<>();

    public int addUser(TranscodingUser user) {
        users.add(user);
        return 0;
    }

    public List<TranscodingUser> getUsers() {
        return users;
    }
}
