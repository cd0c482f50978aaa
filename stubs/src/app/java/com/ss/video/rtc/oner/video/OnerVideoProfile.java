// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.video.OnerVideoProfile.
package com.ss.video.rtc.oner.video;

public class OnerVideoProfile {
    public enum VideoProfile {
        VIDEO_PROFILE_120P, VIDEO_PROFILE_180P, VIDEO_PROFILE_240P, VIDEO_PROFILE_360P,
        VIDEO_PROFILE_480P, VIDEO_PROFILE_720P, VIDEO_PROFILE_1080P
    }
}
