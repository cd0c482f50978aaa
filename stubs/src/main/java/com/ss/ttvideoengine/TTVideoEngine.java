// Stand-in for the maker's video engine (TTVideoEngine, a native player). It decodes nothing: it
// keeps what it is given, reports prepare, first frame and state changes to its callback, and counts
// the playback time with the clock while playing. A source given by address (setLocalURL,
// setDirectUrlUseDataLoader) plays through android.media.MediaPlayer.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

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
        if (url != null || videoId != null) {
            playSource();
            return;
        }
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
        if (mediaPlayer != null) {
            pauseSource();
            return;
        }
        if (playbackState != PLAYBACK_STATE_PLAYING) return;
        playedMillis += SystemClock.uptimeMillis() - playingSince;
        playbackState = PLAYBACK_STATE_PAUSED;
        if (callback != null) callback.onPlaybackStateChanged(this, PLAYBACK_STATE_PAUSED);
    }

    public void release() {
        releaseSource();
        playbackState = PLAYBACK_STATE_STOPPED;
        playedMillis = 0;
        callback = null;
        surface = null;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getCurrentPlaybackTime() {
        if (mediaPlayer != null && prepared) {
            return mediaPlayer.getCurrentPosition();
        }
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

    // ---- Sources given by address (a URL or a local path): they play through
    // android.media.MediaPlayer. A source given only by video id has no address to play without
    // the video service, and reports an error. ----

    public static final int LOAD_STATE_UNKNOWN = 0;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;
    public static final int LOAD_STATE_ERROR = 3;

    private android.media.MediaPlayer mediaPlayer;
    private String url;
    private String videoId;
    private String encodedKey;
    private DataSource videoDataSource;
    private final Map<Integer, Integer> intOptions = new HashMap<>();
    private com.ss.ttm.player.PlaybackParams playbackParams;
    private int loadState = LOAD_STATE_UNKNOWN;
    private boolean prepared;
    private boolean startWhenPrepared;

    public void setDirectUrlUseDataLoader(String url, String cacheKey) {
        setSourceUrl(url);
    }

    public void setLocalURL(String path) {
        setSourceUrl(path);
    }

    public void setVideoID(String videoId) {
        releaseSource();
        this.url = null;
        this.videoId = videoId;
    }

    public void setEncodedKey(String key) {
        this.encodedKey = key;
    }

    public void setDataSource(DataSource dataSource) {
        this.videoDataSource = dataSource;
    }

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public void setPlaybackParams(com.ss.ttm.player.PlaybackParams params) {
        this.playbackParams = params;
        applySpeed();
    }

    public int getLoadState() {
        return loadState;
    }

    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    /** How long the current source has played, in milliseconds. */
    public int getWatchedDuration() {
        return getCurrentPlaybackTime();
    }

    public void seekTo(int msec, SeekCompletionListener listener) {
        if (mediaPlayer == null || !prepared) {
            if (listener != null) listener.onCompletion(false);
            return;
        }
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (listener != null) listener.onCompletion(true);
        });
        mediaPlayer.seekTo(msec);
    }

    public void stop() {
        if (mediaPlayer != null) {
            startWhenPrepared = false;
            if (prepared) {
                mediaPlayer.stop();
            }
            releaseSource();
        }
        if (playbackState != PLAYBACK_STATE_STOPPED) {
            playbackState = PLAYBACK_STATE_STOPPED;
            playedMillis = 0;
            if (callback != null) callback.onPlaybackStateChanged(this, PLAYBACK_STATE_STOPPED);
        }
    }

    private void setSourceUrl(String url) {
        releaseSource();
        this.videoId = null;
        this.url = url;
    }

    private void playSource() {
        if (url == null) {
            setLoadState(LOAD_STATE_ERROR);
            if (callback != null) {
                callback.onError(new com.ss.ttvideoengine.utils.Error(-9990,
                        "no play address for video " + videoId));
            }
            return;
        }
        if (mediaPlayer == null) {
            openSource();
            return;
        }
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        if (playbackState == PLAYBACK_STATE_PLAYING) return;
        mediaPlayer.start();
        setPlaybackState(PLAYBACK_STATE_PLAYING);
        applySpeed();
    }

    private void openSource() {
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        startWhenPrepared = true;
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) return;
            prepared = true;
            setLoadState(LOAD_STATE_PLAYABLE);
            if (callback != null) callback.onPrepared(this);
            if (startWhenPrepared) {
                startWhenPrepared = false;
                mp.start();
                setPlaybackState(PLAYBACK_STATE_PLAYING);
                applySpeed();
                if (callback != null) callback.onRenderStart(this);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) return;
            setPlaybackState(PLAYBACK_STATE_STOPPED);
            if (callback != null) callback.onCompletion(this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp != mediaPlayer) return true;
            failSource(what, "media player error " + what + "/" + extra);
            return true;
        });
        try {
            player.setDataSource(url);
            setLoadState(LOAD_STATE_STALLED);
            player.prepareAsync();
        } catch (Exception e) {
            failSource(-9991, "cannot open " + url + ": " + e);
        }
    }

    private void failSource(int code, String description) {
        releaseSource();
        setLoadState(LOAD_STATE_ERROR);
        playbackState = PLAYBACK_STATE_ERROR;
        if (callback != null) {
            callback.onPlaybackStateChanged(this, PLAYBACK_STATE_ERROR);
            callback.onError(new com.ss.ttvideoengine.utils.Error(code, description));
        }
    }

    private void pauseSource() {
        startWhenPrepared = false;
        if (prepared && playbackState == PLAYBACK_STATE_PLAYING) {
            mediaPlayer.pause();
            setPlaybackState(PLAYBACK_STATE_PAUSED);
        }
    }

    private void releaseSource() {
        if (mediaPlayer != null) {
            android.media.MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            prepared = false;
            player.release();
        }
    }

    private void applySpeed() {
        // A MediaPlayer given a speed starts playing, so the speed is applied only while playing
        // (and again each time playing starts).
        if (mediaPlayer != null && prepared && playbackParams != null
                && playbackState == PLAYBACK_STATE_PLAYING && android.os.Build.VERSION.SDK_INT >= 23) {
            mediaPlayer.setPlaybackParams(new android.media.PlaybackParams().setSpeed(playbackParams.getSpeed()));
        }
    }

    private void setLoadState(int state) {
        loadState = state;
        if (callback != null) callback.onLoadStateChanged(this, state);
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        if (callback != null) callback.onPlaybackStateChanged(this, state);
    }
}
