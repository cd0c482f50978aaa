// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.video.OnerAgoraVideoProfile.
package com.ss.video.rtc.oner.Agora.video;

import com.ss.video.rtc.oner.video.OnerVideoProfile;

import io.agora.rtc.video.VideoEncoderConfiguration.FRAME_RATE;

public class OnerAgoraVideoProfile {
    public static VideoConfigInfo getVideoConfigInfo(OnerVideoProfile.VideoProfile profile) {
        switch (profile) {
            case VIDEO_PROFILE_120P: return new VideoConfigInfo(160, 120, FRAME_RATE.FRAME_RATE_FPS_15);
            case VIDEO_PROFILE_180P: return new VideoConfigInfo(320, 180, FRAME_RATE.FRAME_RATE_FPS_15);
            case VIDEO_PROFILE_240P: return new VideoConfigInfo(320, 240, FRAME_RATE.FRAME_RATE_FPS_15);
            case VIDEO_PROFILE_480P: return new VideoConfigInfo(640, 480, FRAME_RATE.FRAME_RATE_FPS_15);
            case VIDEO_PROFILE_720P: return new VideoConfigInfo(1280, 720, FRAME_RATE.FRAME_RATE_FPS_15);
            case VIDEO_PROFILE_1080P: return new VideoConfigInfo(1920, 1080, FRAME_RATE.FRAME_RATE_FPS_15);
            default: return new VideoConfigInfo(640, 360, FRAME_RATE.FRAME_RATE_FPS_15);
        }
    }
}
