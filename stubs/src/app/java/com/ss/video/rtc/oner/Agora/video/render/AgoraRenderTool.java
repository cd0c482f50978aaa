// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.video.render.AgoraRenderTool.
package com.ss.video.rtc.oner.Agora.video.render;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.MediaIO;

import java.lang.ref.WeakReference;

/** A user's renderer: the view it would draw into and its settings (no frames arrive here). */
public class AgoraRenderTool implements IVideoSink {
    public final Object view;
    public final String uid;
    public final boolean remote;
    private EglBase.Context eglContext;
    private MediaIO.BufferType bufferType;
    private MediaIO.PixelFormat pixelFormat;
    private boolean mirror;
    private boolean localVideo;
    private long joinChannelTime;
    private WeakReference<OnerEngineHandlerProxy> handlerRef;
    private boolean released;

    public AgoraRenderTool(SurfaceView view, String uid, boolean remote) {
        this((Object) view, uid, remote);
    }

    public AgoraRenderTool(TextureView view, String uid, boolean remote) {
        this((Object) view, uid, remote);
    }

    public AgoraRenderTool(Surface surface, String uid, boolean remote) {
        this((Object) surface, uid, remote);
    }

    private AgoraRenderTool(Object view, String uid, boolean remote) {
        this.view = view;
        this.uid = uid;
        this.remote = remote;
    }

    public void init(EglBase.Context context) {
        eglContext = context;
    }

    public void setBufferType(MediaIO.BufferType type) {
        bufferType = type;
    }

    public void setPixelFormat(MediaIO.PixelFormat format) {
        pixelFormat = format;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void bind2LocalVideo(boolean local) {
        localVideo = local;
    }

    public void setJoinChannelTime(long time) {
        joinChannelTime = time;
    }

    public void setOnerHandlerRef(WeakReference<OnerEngineHandlerProxy> ref) {
        handlerRef = ref;
    }

    public void release() {
        released = true;
    }
}
