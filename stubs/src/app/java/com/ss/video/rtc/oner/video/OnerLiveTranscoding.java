// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.video.OnerLiveTranscoding.
package com.ss.video.rtc.oner.video;

import java.util.LinkedHashMap;
import java.util.Map;

public class OnerLiveTranscoding {
    public enum AudioSampleRateType {
        TYPE_32000, TYPE_44100, TYPE_48000
    }

    public enum VideoCodecProfileType {
        BASELINE, MAIN, HIGH
    }

    public static class Image {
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
        public float alpha = 1f;
        public int zOrder;
        public int audioChannel;
    }

    public int width = 360;
    public int height = 640;
    public int videoBitrate = 400;
    public int videoFramerate = 15;
    public boolean lowLatency;
    public int videoGop = 30;
    public int audioBitrate = 48;
    public int audioChannels = 1;
    public String metadata;
    public String userConfigExtraInfo;
    public Image watermark = new Image();
    public Image backgroundImage = new Image();
    public AudioSampleRateType audioSampleRate = AudioSampleRateType.TYPE_44100;
    public VideoCodecProfileType videoCodecProfile = VideoCodecProfileType.HIGH;
    private final Map<Integer, TranscodingUser> transcodingUsers = new LinkedHashMap<>();

    public void addUser(TranscodingUser user) {
        transcodingUsers.put(user.uid, user);
    }

    public Map<Integer, TranscodingUser> getTranscodingUsers() {
        return transcodingUsers;
    }
}
