// Stand-in for the maker's video engine (TTVideoEngine, a native player). It plays through
// android.media.MediaPlayer: the source is a local path, a direct URL, a file descriptor or the
// stream of a video model that suits the configured definition. A video id given with its play-auth
// token is played from the play info the video server answers for them (a video model): the
// server's request goes to the backend host (standin.backend.BackendHost), at PLAY_INFO_PATH with
// the query video_id and play_auth_token. A bare video id (no token) cannot be played: play()
// reports an error for it, as for a token the server answers no stream for.
// State changes, preparing, first frame, buffering, completion and errors go to the callback.
package com.ss.ttvideoengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    public static final int LOAD_STATE_UNKNOWN = 0;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;
    public static final int LOAD_STATE_ERROR = 3;

    /** Error codes of this stand-in. */
    public static final int ERROR_NO_SOURCE = -499988;
    public static final int ERROR_DATA_SOURCE = -499989;

    /** The video server's play-info request for a video id and its play-auth token. */
    public static final String PLAY_INFO_PATH = "/vod/get_play_info";

    private final Context context;
    private final int type;
    private VideoEngineSimpleCallback callback;
    private MediaPlayer player;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int loadState = LOAD_STATE_UNKNOWN;
    private boolean looping;
    private boolean mute;
    private float volume = 1f;
    private Surface surface;
    private Resolution resolution = Resolution.Standard;
    private final Map<Integer, Integer> intOptions = new HashMap<>();
    private PlaybackParams playbackParams = new PlaybackParams();
    private int startTime;
    private SeekCompletionListener seekListener;

    private String videoId;
    private String directUrl;
    private String localUrl;
    private VideoModel videoModel;
    private FileDescriptor fd;
    private long fdOffset;
    private long fdLength;
    private String playAuthToken;
    /** A play-info request is under way; it starts the player when it answers. */
    private boolean fetchingPlayInfo;
    /** play() was asked and no pause, stop or release came after it. */
    private boolean wantsPlay;
    private String decryptionKey;

    public TTVideoEngine(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public TTVideoEngine(Context context, int type, Map<String, Object> params) {
        this(context, type);
    }

    public void setVideoEngineSimpleCallback(VideoEngineSimpleCallback callback) {
        this.callback = callback;
    }

    // ---- source ----

    public void setVideoID(String videoId) {
        clearSource();
        this.videoId = videoId;
    }

    public void setVideoModel(VideoModel model) {
        clearSource();
        this.videoModel = model;
    }

    public void setDirectURL(String url) {
        clearSource();
        this.directUrl = url;
    }

    public void setDirectUrlUseDataLoader(String url, String cacheKey) {
        setDirectURL(url);
    }

    public void setLocalURL(String path) {
        clearSource();
        this.localUrl = path;
    }

    public void setDataSource(FileDescriptor fd, long startOffset, long length) {
        clearSource();
        this.fd = fd;
        this.fdOffset = startOffset;
        this.fdLength = length;
    }

    /**
     * The engine asks the data source for the play-info address of its video and plays what that
     * address serves (here: the backend stand-in's answer for that path).
     */
    public void setDataSource(DataSource dataSource) {
        // A direct or local source is played as it is: the data source only serves a bare video id.
        if (directUrl != null || localUrl != null) return;
        clearSource();
        this.directUrl = dataSource.apiForFetcher(new HashMap<String, String>(), 2);
    }

    public void setPlayAuthToken(String token) {
        this.playAuthToken = token;
    }

    public void setDecryptionKey(String key) {
        this.decryptionKey = key;
    }

    public void setEncodedKey(String key) {
        this.decryptionKey = key;
    }

    private void clearSource() {
        videoId = null;
        directUrl = null;
        localUrl = null;
        videoModel = null;
        fd = null;
        playbackState = PLAYBACK_STATE_STOPPED;
        loadState = LOAD_STATE_UNKNOWN;
        releasePlayer();
    }

    public String getVideoID() {
        return videoId;
    }

    // ---- options ----

    public void configResolution(Resolution resolution) {
        if (resolution != null) this.resolution = resolution;
    }

    public Resolution getCurrentResolution() {
        return resolution;
    }

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public int getIntOption(int key) {
        Integer value = intOptions.get(key);
        return value == null ? 0 : value;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    public boolean isMute() {
        return mute;
    }

    public void setVolume(float left, float right) {
        this.volume = left;
        applyVolume();
    }

    public float getVolume() {
        return volume;
    }

    private void applyVolume() {
        if (player != null) {
            float v = mute ? 0f : volume;
            player.setVolume(v, v);
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) player.setSurface(surface);
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        setSurface(holder == null ? null : holder.getSurface());
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setPlaybackParams(PlaybackParams params) {
        if (params == null) return;
        this.playbackParams = params;
        if (player != null && prepared) {
            try {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(params.getSpeed()));
            } catch (RuntimeException ignored) {
                // the platform player refuses speeds it cannot play; the speed stays as it was
            }
        }
    }

    public PlaybackParams getPlaybackParams() {
        return playbackParams;
    }

    // ---- playback ----

    public void play() {
        wantsPlay = true;
        if (playbackState == PLAYBACK_STATE_PLAYING) return;
        if (player != null && prepared) {
            player.start();
            setPlaybackState(PLAYBACK_STATE_PLAYING);
            return;
        }
        if (player != null) {
            startWhenPrepared = true;
            return;
        }
        startPlayer();
    }

    private void startPlayer() {
        if (fd == null && source() == null && videoId != null && playAuthToken != null
                && !playAuthToken.isEmpty()) {
            fetchPlayInfo();
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            if (fd != null) {
                mp.setDataSource(fd, fdOffset, fdLength);
            } else {
                String source = source();
                if (source == null) {
                    mp.release();
                    fail(new Error(ERROR_NO_SOURCE, videoId != null
                            ? "no play info for video " + videoId + " (the video server cannot be reached)"
                            : "no video source"));
                    return;
                }
                mp.setDataSource(source);
            }
        } catch (Exception e) {
            mp.release();
            fail(new Error(ERROR_DATA_SOURCE, String.valueOf(e.getMessage())));
            return;
        }
        player = mp;
        prepared = false;
        startWhenPrepared = true;
        mp.setLooping(looping);
        applyVolume();
        if (surface != null) mp.setSurface(surface);
        mp.setOnPreparedListener(p -> onPlayerPrepared());
        mp.setOnCompletionListener(p -> onPlayerCompleted());
        mp.setOnErrorListener((p, what, extra) -> {
            fail(new Error(what, "player error " + what + "/" + extra));
            return true;
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            if (callback != null) callback.onBufferingUpdate(this, percent);
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            if (callback != null) callback.onVideoSizeChanged(this, w, h);
        });
        mp.setOnSeekCompleteListener(p -> {
            SeekCompletionListener l = seekListener;
            seekListener = null;
            if (l != null) l.onCompletion(true);
        });
        // As the engine does, a play is PLAYING at once, its load STALLED until prepared.
        setPlaybackState(PLAYBACK_STATE_PLAYING);
        setLoadState(LOAD_STATE_STALLED);
        if (callback != null) callback.onPrepare(this);
        try {
            mp.prepareAsync();
        } catch (RuntimeException e) {
            fail(new Error(ERROR_DATA_SOURCE, String.valueOf(e.getMessage())));
        }
    }

    /**
     * Asks the video server for the video's play info off the main thread; its video model then
     * plays, unless the source changed or the play was stopped meanwhile.
     */
    private void fetchPlayInfo() {
        if (fetchingPlayInfo) return;
        fetchingPlayInfo = true;
        final String vid = videoId;
        final String url = okhttp3.HttpUrl.get(standin.backend.BackendHost.get() + PLAY_INFO_PATH).newBuilder()
                .addQueryParameter("video_id", vid)
                .addQueryParameter("play_auth_token", playAuthToken)
                .build().toString();
        new Thread(() -> {
            VideoModel model = null;
            String failure;
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                    new okhttp3.Request.Builder().url(url).build()).execute()) {
                String body = response.body() != null ? response.body().string() : "";
                failure = response.isSuccessful() ? null : "play info request failed: " + response.code();
                if (failure == null && !body.isEmpty()) {
                    com.ss.ttvideoengine.model.VideoRef ref = new com.ss.ttvideoengine.model.VideoRef();
                    ref.extractFields(new org.json.JSONObject(body));
                    model = new VideoModel();
                    model.setVideoRef(ref);
                }
            } catch (Exception e) {
                failure = "play info request failed: " + e.getMessage();
            }
            final VideoModel answered = model;
            final String error = failure;
            MAIN.post(() -> {
                fetchingPlayInfo = false;
                if (!vid.equals(videoId) || !wantsPlay) return;
                if (answered != null) videoModel = answered;
                if (source() == null) {
                    fail(new Error(ERROR_NO_SOURCE, error != null ? error : "no play info for video " + vid));
                    return;
                }
                startPlayer();
            });
        }, "TTVideoEngine-playinfo").start();
    }

    /** The path or URL to play: local file first, then a direct URL, then the model's stream. */
    private String source() {
        if (localUrl != null && !localUrl.isEmpty()) return localUrl;
        if (directUrl != null && !directUrl.isEmpty()) return directUrl;
        if (videoModel != null) {
            VideoInfo info = videoModel.getVideoInfo(resolution, true);
            if (info != null) {
                List<String> urls = info.getUrls();
                if (!urls.isEmpty()) return urls.get(0);
            }
        }
        return null;
    }

    private void onPlayerPrepared() {
        prepared = true;
        setLoadState(LOAD_STATE_PLAYABLE);
        if (callback != null) {
            callback.onPrepared(this);
            callback.onVideoSizeChanged(this, getVideoWidth(), getVideoHeight());
        }
        if (startTime > 0) player.seekTo(startTime);
        setPlaybackParams(playbackParams);
        if (startWhenPrepared) {
            player.start();
            setPlaybackState(PLAYBACK_STATE_PLAYING);
            if (callback != null) callback.onRenderStart(this);
        }
    }

    private void onPlayerCompleted() {
        if (looping) return;
        setPlaybackState(PLAYBACK_STATE_STOPPED);
        if (callback != null) callback.onCompletion(this);
    }

    private void fail(Error error) {
        releasePlayer();
        setLoadState(LOAD_STATE_ERROR);
        setPlaybackState(PLAYBACK_STATE_ERROR);
        if (callback != null) callback.onError(error);
    }

    public void pause() {
        wantsPlay = false;
        startWhenPrepared = false;
        if (playbackState != PLAYBACK_STATE_PLAYING) return;
        if (player != null && prepared) player.pause();
        setPlaybackState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        wantsPlay = false;
        releasePlayer();
        setPlaybackState(PLAYBACK_STATE_STOPPED);
    }

    public void release() {
        wantsPlay = false;
        releasePlayer();
        playbackState = PLAYBACK_STATE_STOPPED;
        loadState = LOAD_STATE_UNKNOWN;
        callback = null;
        surface = null;
    }

    public void releaseAsync() {
        release();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        startWhenPrepared = false;
    }

    public void seekTo(int position, SeekCompletionListener listener) {
        if (player != null && prepared) {
            seekListener = listener;
            player.seekTo(position);
        } else {
            startTime = position;
            if (listener != null) listener.onCompletion(player == null);
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        if (callback != null) callback.onPlaybackStateChanged(this, state);
    }

    private void setLoadState(int state) {
        if (loadState == state) return;
        loadState = state;
        if (callback != null) callback.onLoadStateChanged(this, state);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getLoadState() {
        return loadState;
    }

    public boolean isStarted() {
        return player != null;
    }

    public int getWatchedDuration() {
        return getCurrentPlaybackTime();
    }

    public int getCurrentPlaybackTime() {
        if (player != null && prepared) return player.getCurrentPosition();
        return startTime;
    }

    public int getDuration() {
        if (player != null && prepared) return player.getDuration();
        if (videoModel != null) return videoModel.getVideoRefInt(3) * 1000;
        return 0;
    }

    public int getVideoWidth() {
        return player != null && prepared ? player.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return player != null && prepared ? player.getVideoHeight() : 0;
    }

    /** getVideoWidth under the name some callers use. */
    public int q() {
        return getVideoWidth();
    }

    /** getVideoHeight under the name some callers use. */
    public int r() {
        return getVideoHeight();
    }

    // ---- preloading (the media data loader) ----

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean dataLoaderRunning;

    public static void startDataLoader(Context context) {
        dataLoaderRunning = true;
    }

    public static boolean dataLoaderIsRunning() {
        return dataLoaderRunning;
    }

    /**
     * There is no media cache to fill here: a task is answered on the main thread with a failure
     * (key 3), so callers waiting for it go on without the preloaded head.
     */
    public static void addTask(PreloaderItem item) {
        if (item == null || item.callBackListener == null) return;
        final IPreLoaderItemCallBackListener listener = item.callBackListener;
        MAIN.post(() -> {
            PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_IS_PRELOAD_END_FAIL);
            info.preloadError = new Error(ERROR_NO_SOURCE, "no media cache to preload into");
            listener.preloadItemInfo(info);
        });
    }

    public static void cancelAllPreloadTasks() {
        MAIN.removeCallbacksAndMessages(null);
    }

    public static void cancelPreloadTask(String key) {
    }

    public static void cancelPreloadTaskByVideoId(String videoId) {
    }
}
