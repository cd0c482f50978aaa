// Stand-in for the maker's video engine (TTVideoEngine, a native player). It decodes nothing: it
// keeps what it is given, reports prepare, first frame and state changes to its callback, and counts
// the playback time with the clock while playing.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;

import java.io.FileDescriptor;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    private final Context context;
    private VideoEngineSimpleCallback callback;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private boolean looping;
    private boolean mute;
    private Surface surface;
    private FileDescriptor dataSource;
    private long playedMillis;
    private long playingSince;

    public TTVideoEngine(Context context, int type) {
        this.context = context;
    }

    public void setVideoEngineSimpleCallback(VideoEngineSimpleCallback callback) {
        this.callback = callback;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDataSource(FileDescriptor fd, long startOffset, long length) {
        this.dataSource = fd;
    }

    public void play() {
        if (playbackState == PLAYBACK_STATE_PLAYING) return;
        boolean fromStop = playbackState == PLAYBACK_STATE_STOPPED;
        playingSince = SystemClock.uptimeMillis();
        playbackState = PLAYBACK_STATE_PLAYING;
        if (callback != null) {
            if (fromStop) {
                callback.onPrepared(this);
                callback.onRenderStart(this);
            }
            callback.onPlaybackStateChanged(this, PLAYBACK_STATE_PLAYING);
        }
    }

    public void pause() {
        if (playbackState != PLAYBACK_STATE_PLAYING) return;
        playedMillis += SystemClock.uptimeMillis() - playingSince;
        playbackState = PLAYBACK_STATE_PAUSED;
        if (callback != null) callback.onPlaybackStateChanged(this, PLAYBACK_STATE_PAUSED);
    }

    public void release() {
        playbackState = PLAYBACK_STATE_STOPPED;
        playedMillis = 0;
        callback = null;
        surface = null;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getCurrentPlaybackTime() {
        long played = playedMillis;
        if (playbackState == PLAYBACK_STATE_PLAYING) played += SystemClock.uptimeMillis() - playingSince;
        return (int) played;
    }

    /** Nothing is decoded, so the video has no size. */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }
}
