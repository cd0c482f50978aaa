// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.video.OnerVideoCanvas.
package com.ss.video.rtc.oner.video;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

public class OnerVideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public SurfaceView surfaceView;
    public TextureView textureView;
    public Surface surface;
    public int renderMode = RENDER_MODE_HIDDEN;
    public String uid;

    public OnerVideoCanvas(SurfaceView view, int renderMode, String uid) {
        this.surfaceView = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }

    public OnerVideoCanvas(TextureView view, int renderMode, String uid) {
        this.textureView = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }

    public OnerVideoCanvas(Surface surface, int renderMode, String uid) {
        this.surface = surface;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
