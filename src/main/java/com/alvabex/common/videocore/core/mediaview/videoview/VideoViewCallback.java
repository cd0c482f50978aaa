package com.alvabex.common.videocore.core.mediaview.videoview;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/** Told by a CoreVideoView when its surface comes and goes and when it enters or leaves full screen. */
public interface VideoViewCallback {
    void onFullScreenChanged(boolean fullScreen);

    void onSurfaceCreated(SurfaceHolder holder);

    void onSurfaceDestroyed(SurfaceHolder holder);

    void onSurfaceTextureAvailable(SurfaceTexture surface);

    void onSurfaceTextureDestroyed(SurfaceTexture surface);
}
