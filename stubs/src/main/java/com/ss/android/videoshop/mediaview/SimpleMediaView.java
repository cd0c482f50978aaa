// Stand-in for the maker's video player framework (VideoShop) player view. It shows the video in a
// TextureView with its layers stacked above (a VideoLayerHost), plays its play entity through a
// TTVideoEngine (made by the engine factory it is given, else a plain one), tells its listeners and
// those of its activity's VideoContext what the engine does, sends the layers their events, and runs
// the layers' commands. Renamed members: g() play, i()/k() pause, j() release, h() playing,
// a(ms) seek, a(layers) add, a(layer) remove, a(type) the layer of a type, a(listener)/b(listener).
package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.api.h;
import com.ss.android.videoshop.c.b_2;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.d.d;
import com.ss.android.videoshop.event.BufferUpdateEvent;
import com.ss.android.videoshop.event.VideoPositionEvent;
import com.ss.android.videoshop.event.VideoProgressEvent;
import com.ss.android.videoshop.layer.VideoLayerHost;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineSimpleCallback;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleMediaView extends RelativeLayout {
    private static final long PROGRESS_INTERVAL = 500L;

    private final TextureView textureView;
    private final RelativeLayout layerRoot;
    private final VideoLayerHost host;
    private final List<h> listeners = new CopyOnWriteArrayList<>();
    private final Inquirer inquirer = new Inquirer();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private b_2 playEntity;
    private com.ss.android.videoshop.api.c engineFactory;
    private com.ss.android.videoshop.b.a_2 urlConstructor;
    private com.ss.android.videoshop.api.f playConfiger;
    private com.ss.android.videoshop.api.l reconfigHandler;
    private TTVideoEngine engine;
    private Surface surface;
    private boolean completed;
    private boolean stalled;
    private boolean mute;
    private PlaybackParams playbackParams;
    private int startTime = -1;
    private int textureLayout;
    private boolean asyncRelease;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            postProgress();
            if (engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public SimpleMediaView(Context context) {
        this(context, null);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(textureView, videoParams);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (engine != null) engine.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (engine != null) engine.setSurface(null);
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        layerRoot = new RelativeLayout(context);
        addView(layerRoot, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        host = new VideoLayerHost(this, layerRoot);
        setBackgroundColor(Color.BLACK);
    }

    // ---- what to play ----

    public void setPlayEntity(b_2 entity) {
        if (entity != playEntity && engine != null) j();
        playEntity = entity;
    }

    /** Sets the entity; the same entity again leaves the playing video as it is. */
    public void a(b_2 entity, boolean keepPlaying) {
        if (entity == playEntity) return;
        setPlayEntity(entity);
    }

    public b_2 getPlayEntity() {
        return playEntity;
    }

    public void setVideoEngineFactory(com.ss.android.videoshop.api.c factory) {
        this.engineFactory = factory;
    }

    public void setPlayUrlConstructor(com.ss.android.videoshop.b.a_2 constructor) {
        this.urlConstructor = constructor;
    }

    public void setVideoPlayConfiger(com.ss.android.videoshop.api.f configer) {
        this.playConfiger = configer;
    }

    public void setPlaySettingsReconfigHandler(com.ss.android.videoshop.api.l handler) {
        this.reconfigHandler = handler;
    }

    public void setTextureLayout(int layout) {
        this.textureLayout = layout;
    }

    public int getTextureLayout() {
        return textureLayout;
    }

    public void setAsyncRelease(boolean asyncRelease) {
        this.asyncRelease = asyncRelease;
    }

    public void setUseBlackCover(boolean useBlackCover) {
        setBackgroundColor(useBlackCover ? Color.BLACK : Color.TRANSPARENT);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (engine != null) engine.setIsMute(mute);
    }

    public void setPlayBackParams(PlaybackParams params) {
        this.playbackParams = params;
        if (engine != null && params != null) engine.setPlaybackParams(params);
    }

    public PlaybackParams getPlayBackParams() {
        return playbackParams;
    }

    /** The position (ms) the next play starts from. */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    // ---- layers ----

    public void a(List<? extends com.ss.android.videoshop.e.a.b_2> layers) {
        if (layers == null) return;
        for (com.ss.android.videoshop.e.a.b_2 layer : layers) host.addLayer(layer);
    }

    public void a(com.ss.android.videoshop.e.a.b_2 layer) {
        host.removeLayer(layer);
    }

    /** Releases the video before the page sets another one to play. */
    public void m() {
        j();
    }

    /** Removes every layer (before a page stacks its layers again). */
    public void l() {
        for (com.ss.android.videoshop.e.a.b_2 layer : new ArrayList<>(host.getLayers())) host.removeLayer(layer);
    }

    public com.ss.android.videoshop.e.a.b_2 a(int layerType) {
        return host.getLayer(layerType);
    }

    public VideoLayerHost getLayerHost() {
        return host;
    }

    // ---- listeners ----

    public void a(h listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void b(h listener) {
        listeners.remove(listener);
    }

    /** Lets the activity's video context pause, resume and release this player with the page. */
    public void a(Lifecycle lifecycle) {
        VideoContext vc = videoContext();
        if (vc != null) vc.a(lifecycle, new com.ss.android.videoshop.api.stub.a_2(vc));
    }

    private VideoContext videoContext() {
        return VideoContext.Keeper.KEEPER.getVideoContext(getContext());
    }

    private List<h> allListeners() {
        Set<h> all = new LinkedHashSet<>(listeners);
        VideoContext vc = videoContext();
        if (vc != null) all.addAll(vc.getListeners());
        return new ArrayList<>(all);
    }

    private void notifyLayers(com.ss.android.videoshop.d.i event) {
        host.a(event);
    }

    // ---- playback ----

    /** Plays: starts the entity, resumes a paused video, or plays a finished one again. */
    public void g() {
        VideoContext vc = videoContext();
        if (vc != null) vc.setCurrentMediaView(this);
        if (engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_ERROR) {
            releaseEngine();
            for (h l : allListeners()) l.p(inquirer, playEntity);
        }
        if (engine != null) {
            if (completed) {
                completed = false;
                for (h l : allListeners()) l.o(inquirer, playEntity);
                engine.seekTo(0, null);
            }
            engine.play();
            return;
        }
        if (playEntity == null) return;
        if (reconfigHandler != null) reconfigHandler.a(playEntity);
        TTVideoEngine e = engineFactory != null ? engineFactory.a(getContext(), 0, playEntity, vc) : null;
        engine = e != null ? e : new TTVideoEngine(getContext(), 0);
        engine.setVideoEngineSimpleCallback(new EngineCallback(engine));
        com.ss.android.videoshop.g.a_2 settings = playEntity.settings;
        if (settings != null) {
            engine.configResolution(settings.resolution);
            engine.setLooping(settings.loop);
        }
        setSource(engine, playEntity);
        engine.setIsMute(mute || playEntity.muted);
        if (playbackParams != null) engine.setPlaybackParams(playbackParams);
        int start = startTime >= 0 ? startTime : (int) playEntity.startPosition;
        if (start > 0) engine.setStartTime(start);
        if (surface != null) engine.setSurface(surface);
        completed = false;
        stalled = false;
        notifyLayers(new d(100));
        for (h l : allListeners()) l.e(inquirer, playEntity);
        engine.play();
    }

    private void setSource(TTVideoEngine engine, b_2 entity) {
        if (notEmpty(entity.o)) {
            engine.setLocalURL(entity.o);
            if (notEmpty(entity.p)) engine.setDecryptionKey(entity.p);
        } else if (notEmpty(entity.f)) {
            engine.setDirectURL(urlConstructor != null ? urlConstructor.a(entity.f) : entity.f);
        } else if (entity.videoModel != null) {
            VideoInfo info = playConfiger != null ? playConfiger.a(entity.videoModel.getVideoRef()) : null;
            if (info != null && !info.getUrls().isEmpty()) {
                engine.setDirectURL(info.getUrls().get(0));
            } else {
                engine.setVideoModel(entity.videoModel);
            }
        } else if (notEmpty(entity.b)) {
            engine.setVideoID(entity.b);
            engine.setPlayAuthToken(entity.d);
        }
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /** Plays, under the plain name some callers use (g()). */
    public void play() {
        g();
    }

    /** Releases the engine, under the plain name some callers use (j()). */
    public void release() {
        j();
    }

    public boolean h() {
        return inquirer.e();
    }

    public void i() {
        if (engine != null) engine.pause();
    }

    public void k() {
        i();
    }

    /** Releases the engine; a later g() plays the entity from its start. */
    public void j() {
        if (engine == null) return;
        for (h l : allListeners()) l.m(inquirer, playEntity);
        notifyLayers(new d(115));
        releaseEngine();
        notifyLayers(new d(101));
        for (h l : allListeners()) l.n(inquirer, playEntity);
    }

    private void releaseEngine() {
        handler.removeCallbacks(progressTick);
        TTVideoEngine e = engine;
        engine = null;
        completed = false;
        if (e != null) e.release();
    }

    /** Seeks to a position in ms. */
    public void a(long position) {
        if (engine == null) {
            startTime = (int) position;
            return;
        }
        if (playEntity != null && playEntity.settings != null && !playEntity.settings.seekable) return;
        completed = false;
        notifyLayers(new VideoPositionEvent(position));
        for (h l : allListeners()) l.b(inquirer, playEntity, position);
        engine.seekTo((int) position, success -> {
            for (h l : allListeners()) l.c(inquirer, playEntity, success);
            postProgress();
        });
    }

    /** Runs a layer command, unless a listener takes it. */
    public boolean execCommand(com.ss.android.videoshop.a.d command) {
        if (command == null) return false;
        for (h l : allListeners()) {
            if (l.a(inquirer, playEntity, command)) return true;
        }
        Object param = command.b();
        switch (command.a()) {
            case 207:
                g();
                return true;
            case 208:
                i();
                return true;
            case 209:
                if (param instanceof Number) a(((Number) param).longValue());
                return true;
            case 213:
                if (param instanceof Number) {
                    AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    if (am != null) am.setStreamVolume(AudioManager.STREAM_MUSIC, ((Number) param).intValue(), 0);
                }
                return true;
            case 217:
                if (param instanceof Number) setPlayBackParams(new PlaybackParams().setSpeed(((Number) param).floatValue()));
                return true;
            default:
                return false;
        }
    }

    public VideoStateInquirer getVideoStateInquirer() {
        return inquirer;
    }

    /** The frame on screen, or null when the video has no surface yet. */
    public Bitmap getVideoFrame() {
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    private void postProgress() {
        if (engine == null || playEntity == null) return;
        int duration = inquirer.c();
        int position = inquirer.d();
        for (h l : allListeners()) l.a(inquirer, playEntity, position, duration);
        notifyLayers(new VideoProgressEvent(position, duration));
    }

    private class EngineCallback extends VideoEngineSimpleCallback {
        private final TTVideoEngine owner;

        EngineCallback(TTVideoEngine owner) {
            this.owner = owner;
        }

        private boolean current() {
            return owner == engine;
        }

        @Override
        public void onPrepare(TTVideoEngine e) {
            if (!current()) return;
            for (h l : allListeners()) l.h(inquirer, playEntity);
        }

        @Override
        public void onPrepared(TTVideoEngine e) {
            if (!current()) return;
            notifyLayers(new d(111));
            for (h l : allListeners()) l.i(inquirer, playEntity);
        }

        @Override
        public void onRenderStart(TTVideoEngine e) {
            if (!current()) return;
            notifyLayers(new d(112));
            for (h l : allListeners()) l.j(inquirer, playEntity);
            notifyLayers(new d(122));
            for (h l : allListeners()) l.c(inquirer, playEntity, 1);
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine e, int state) {
            if (!current()) return;
            for (h l : allListeners()) l.e(inquirer, playEntity, state);
            handler.removeCallbacks(progressTick);
            if (state == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
                notifyLayers(new d(104));
                for (h l : allListeners()) l.b(inquirer, playEntity);
                handler.postDelayed(progressTick, PROGRESS_INTERVAL);
            } else if (state == TTVideoEngine.PLAYBACK_STATE_PAUSED) {
                notifyLayers(new d(106));
                for (h l : allListeners()) l.k(inquirer, playEntity);
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine e, int state) {
            if (!current()) return;
            for (h l : allListeners()) l.d(inquirer, playEntity, state);
            if (state == TTVideoEngine.LOAD_STATE_STALLED) {
                stalled = true;
                notifyLayers(new d(107));
                for (h l : allListeners()) l.d(inquirer, playEntity);
            } else if (state == TTVideoEngine.LOAD_STATE_PLAYABLE && stalled) {
                stalled = false;
                notifyLayers(new d(109));
                for (h l : allListeners()) l.c(inquirer, playEntity);
            }
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine e, int percent) {
            if (!current()) return;
            notifyLayers(new BufferUpdateEvent(percent));
            for (h l : allListeners()) l.b(inquirer, playEntity, percent);
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine e, int width, int height) {
            if (!current()) return;
            for (h l : allListeners()) l.b(inquirer, playEntity, width, height);
        }

        @Override
        public void onCompletion(TTVideoEngine e) {
            if (!current()) return;
            handler.removeCallbacks(progressTick);
            completed = true;
            postProgress();
            for (h l : allListeners()) l.l(inquirer, playEntity);
            notifyLayers(new d(102));
            for (h l : allListeners()) l.a(inquirer, playEntity);
        }

        @Override
        public void onError(Error error) {
            if (!current()) return;
            handler.removeCallbacks(progressTick);
            notifyLayers(new d(error != null && error.code == TTVideoEngine.ERROR_NO_SOURCE ? 116 : 113));
            for (h l : allListeners()) l.a(inquirer, playEntity, error);
        }
    }

    private class Inquirer implements VideoStateInquirer {
        private AudioManager audio() {
            return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }

        @Override
        public float a() {
            AudioManager am = audio();
            return am == null ? 0f : am.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public float b() {
            AudioManager am = audio();
            return am == null ? 0f : am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public int c() {
            return engine == null ? 0 : engine.getDuration();
        }

        @Override
        public int d() {
            if (engine == null) return 0;
            return completed ? engine.getDuration() : engine.getCurrentPlaybackTime();
        }

        @Override
        public boolean e() {
            return engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING;
        }

        @Override
        public boolean f() {
            return engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PAUSED;
        }

        @Override
        public boolean g() {
            return engine == null;
        }

        @Override
        public boolean h() {
            return engine != null && completed;
        }

        @Override
        public boolean i() {
            return false;
        }

        @Override
        public long j() {
            if (startTime >= 0) return startTime;
            return playEntity == null ? 0L : playEntity.startPosition;
        }

        @Override
        public PlaybackParams m() {
            return playbackParams != null ? playbackParams : new PlaybackParams();
        }

        @Override
        public VideoContext n() {
            return videoContext();
        }
    }
}
