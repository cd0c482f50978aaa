// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.video.IVideoStateManager.
package com.ss.video.rtc.oner.video;

public interface IVideoStateManager {
    int VIDEO_STATE_STOPPED = 0;
    int VIDEO_STATE_RUNNING = 1;
    int VIDEO_STATE_FROZEN = 2;

    interface VideoStateListener {
        void onVideoStateChanged(String uid, int state);
    }

    void registerListener(VideoStateListener listener);
}
