// Stand-in for the maker's video core: the TextureView a video view renders into; it keeps a Surface
// over its texture while the texture is there.
package com.alvabex.common.videocore.core.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class TextureVideoView extends TextureView {
    private Surface surface;
    private boolean keepSurfaceTexture;

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Surface getSurface() {
        SurfaceTexture texture = getSurfaceTexture();
        if (texture == null) return null;
        if (surface == null || !surface.isValid()) surface = new Surface(texture);
        return surface;
    }

    public void setKeepSurfaceTexture(boolean keep) {
        keepSurfaceTexture = keep;
    }

    /** Whether the texture outlives the view's detachment (then it is not released). */
    public boolean keepsSurfaceTexture() {
        return keepSurfaceTexture;
    }
}
