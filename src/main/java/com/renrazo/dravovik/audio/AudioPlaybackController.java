package com.renrazo.dravovik.audio;

/** A screen that plays a lesson's audio and lets its lists pause and resume it (e.g. while a fling runs). */
public interface AudioPlaybackController {
    void resumePlayback();

    void pausePlayback();
}
