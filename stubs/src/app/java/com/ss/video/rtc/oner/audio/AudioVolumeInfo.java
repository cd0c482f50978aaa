// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.audio.AudioVolumeInfo.
package com.ss.video.rtc.oner.audio;

public class AudioVolumeInfo {
    public String uid;
    public int volume;

    public AudioVolumeInfo(String uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }
}
