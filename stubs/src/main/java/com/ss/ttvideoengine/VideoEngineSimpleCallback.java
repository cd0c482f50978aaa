// Stand-in for the maker's video engine: the callback a TTVideoEngine reports to; every method has
// an empty body, so a caller overrides only what it needs.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public abstract class VideoEngineSimpleCallback {
    public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
    }

    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
    }

    public void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    public void onPrepare(TTVideoEngine engine) {
    }

    public void onPrepared(TTVideoEngine engine) {
    }

    public void onRenderStart(TTVideoEngine engine) {
    }

    public void onCompletion(TTVideoEngine engine) {
    }

    public void onError(Error error) {
    }
}
