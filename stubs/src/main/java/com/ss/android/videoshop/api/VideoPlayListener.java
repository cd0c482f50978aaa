// Stand-in for the maker's video player framework (VideoShop): the play listener under its plain
// names (onVideoPlay, onVideoPause, ...), as pages that listen to a player write them. It is a play
// listener (h): each renamed callback a player sends is handed on to its plain-named form.
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.c.b_2;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

public interface VideoPlayListener extends h {
    void onProgressUpdate(VideoStateInquirer inquirer, b_2 entity, int position, int duration);
    void onVideoSizeChanged(VideoStateInquirer inquirer, b_2 entity, int width, int height);
    void onEngineInitPlay(VideoStateInquirer inquirer, b_2 entity);
    void onPrepare(VideoStateInquirer inquirer, b_2 entity);
    void onPrepared(VideoStateInquirer inquirer, b_2 entity);
    void onRenderStart(VideoStateInquirer inquirer, b_2 entity);
    void onVideoPlay(VideoStateInquirer inquirer, b_2 entity);
    void onVideoPause(VideoStateInquirer inquirer, b_2 entity);
    void onPlaybackStateChanged(VideoStateInquirer inquirer, b_2 entity, int playbackState);
    void onLoadStateChanged(VideoStateInquirer inquirer, b_2 entity, int loadState);
    void onBufferStart(VideoStateInquirer inquirer, b_2 entity);
    void onBufferingUpdate(VideoStateInquirer inquirer, b_2 entity, int percent);
    void onBufferEnd(VideoStateInquirer inquirer, b_2 entity);
    void onStreamChanged(VideoStateInquirer inquirer, b_2 entity, int streamType);
    void onVideoPreCompleted(VideoStateInquirer inquirer, b_2 entity);
    void onVideoCompleted(VideoStateInquirer inquirer, b_2 entity);
    void onVideoPreRelease(VideoStateInquirer inquirer, b_2 entity);
    void onVideoReleased(VideoStateInquirer inquirer, b_2 entity);
    void onError(VideoStateInquirer inquirer, b_2 entity, Error error);
    void onResolutionChanged(VideoStateInquirer inquirer, b_2 entity, Resolution resolution, boolean fetchedModel);
    void onFullScreen(VideoStateInquirer inquirer, b_2 entity, boolean fullScreen, int layoutParamType, boolean orientation, boolean fetchedModel);
    boolean onExecCommand(VideoStateInquirer inquirer, b_2 entity, com.ss.android.videoshop.a.d command);
    void onVideoStatusException(VideoStateInquirer inquirer, b_2 entity, int status);
    void onVideoSeekStart(VideoStateInquirer inquirer, b_2 entity, long toMs);
    void onVideoSeekComplete(VideoStateInquirer inquirer, b_2 entity, boolean crossSeek);
    void onVideoReplay(VideoStateInquirer inquirer, b_2 entity);
    void onVideoRetry(VideoStateInquirer inquirer, b_2 entity);
    void onEnginePlayStart(VideoStateInquirer inquirer, b_2 entity, int playTimes);
    void onBufferCount(VideoStateInquirer inquirer, b_2 entity, int count);
    void onFetchVideoModel(VideoStateInquirer inquirer, b_2 entity, boolean fetched);
    void onPreFullScreen(VideoStateInquirer inquirer, b_2 entity, VideoContext context, boolean fullScreen, int layoutParamType, boolean orientation, boolean fetchedModel);
    boolean onInterceptFullScreen(VideoStateInquirer inquirer, b_2 entity, boolean fullScreen, int layoutParamType, boolean orientation);
    void onVideoStreamBitrateChanged(VideoStateInquirer inquirer, b_2 entity, Resolution resolution, int bitrate);
    void onPreVideoSeek(VideoStateInquirer inquirer, b_2 entity, long fromMs);
    void onRenderSeekComplete(VideoStateInquirer inquirer, b_2 entity, boolean crossSeek);

    static VideoStateInquirer q(o inquirer) {
        return inquirer instanceof VideoStateInquirer ? (VideoStateInquirer) inquirer : null;
    }

    @Override default void a(o p0, b_2 p1) { onVideoCompleted(q(p0), p1); }
    @Override default void b(o p0, b_2 p1) { onVideoPlay(q(p0), p1); }
    @Override default void c(o p0, b_2 p1) { onBufferEnd(q(p0), p1); }
    @Override default void d(o p0, b_2 p1) { onBufferStart(q(p0), p1); }
    @Override default void e(o p0, b_2 p1) { onEngineInitPlay(q(p0), p1); }
    @Override default void f(o p0, b_2 p1) { }
    @Override default void g(o p0, b_2 p1) { }
    @Override default void h(o p0, b_2 p1) { onPrepare(q(p0), p1); }
    @Override default void i(o p0, b_2 p1) { onPrepared(q(p0), p1); }
    @Override default void j(o p0, b_2 p1) { onRenderStart(q(p0), p1); }
    @Override default void k(o p0, b_2 p1) { onVideoPause(q(p0), p1); }
    @Override default void l(o p0, b_2 p1) { onVideoPreCompleted(q(p0), p1); }
    @Override default void m(o p0, b_2 p1) { onVideoPreRelease(q(p0), p1); }
    @Override default void n(o p0, b_2 p1) { onVideoReleased(q(p0), p1); }
    @Override default void o(o p0, b_2 p1) { onVideoReplay(q(p0), p1); }
    @Override default void p(o p0, b_2 p1) { onVideoRetry(q(p0), p1); }
    @Override default void a(o p0, b_2 p1, int p2) { onBufferCount(q(p0), p1, p2); }
    @Override default void b(o p0, b_2 p1, int p2) { onBufferingUpdate(q(p0), p1, p2); }
    @Override default void c(o p0, b_2 p1, int p2) { onEnginePlayStart(q(p0), p1, p2); }
    @Override default void d(o p0, b_2 p1, int p2) { onLoadStateChanged(q(p0), p1, p2); }
    @Override default void e(o p0, b_2 p1, int p2) { onPlaybackStateChanged(q(p0), p1, p2); }
    @Override default void f(o p0, b_2 p1, int p2) { onStreamChanged(q(p0), p1, p2); }
    @Override default void g(o p0, b_2 p1, int p2) { onVideoStatusException(q(p0), p1, p2); }
    @Override default void a(o p0, b_2 p1, int p2, int p3) { onProgressUpdate(q(p0), p1, p2, p3); }
    @Override default void b(o p0, b_2 p1, int p2, int p3) { onVideoSizeChanged(q(p0), p1, p2, p3); }
    @Override default void a(o p0, b_2 p1, int p2, String p3) { }
    @Override default void b(o p0, b_2 p1, int p2, String p3) { }
    @Override default void a(o p0, b_2 p1, boolean p2) { onFetchVideoModel(q(p0), p1, p2); }
    @Override default void b(o p0, b_2 p1, boolean p2) { onRenderSeekComplete(q(p0), p1, p2); }
    @Override default void c(o p0, b_2 p1, boolean p2) { onVideoSeekComplete(q(p0), p1, p2); }
    @Override default void a(o p0, b_2 p1, Resolution p2, boolean p3) { onResolutionChanged(q(p0), p1, p2, p3); }
    @Override default void a(o p0, b_2 p1, Resolution p2, int p3) { onVideoStreamBitrateChanged(q(p0), p1, p2, p3); }
    @Override default void a(o p0, b_2 p1, long p2) { onPreVideoSeek(q(p0), p1, p2); }
    @Override default void b(o p0, b_2 p1, long p2) { onVideoSeekStart(q(p0), p1, p2); }
    @Override default void a(o p0, b_2 p1, VideoEngineInfos p2) { }
    @Override default void a(o p0, b_2 p1, String p2, boolean p3, boolean p4) { }
    @Override default void a(o p0, b_2 p1, Error p2) { onError(q(p0), p1, p2); }
    @Override default void a(o p0, b_2 p1, VideoContext p2, boolean p3, int p4, boolean p5, boolean p6) { onPreFullScreen(q(p0), p1, p2, p3, p4, p5, p6); }
    @Override default void a(VideoInfo p0) { }
    @Override default boolean a(o p0, b_2 p1, com.ss.android.videoshop.a.d p2) { return onExecCommand(q(p0), p1, p2); }
    @Override default boolean a(o p0, b_2 p1, boolean p2, int p3, boolean p4) { return onInterceptFullScreen(q(p0), p1, p2, p3, p4); }
    @Override default void a(o p0, b_2 p1, boolean p2, int p3, boolean p4, boolean p5) { onFullScreen(q(p0), p1, p2, p3, p4, p5); }
}
