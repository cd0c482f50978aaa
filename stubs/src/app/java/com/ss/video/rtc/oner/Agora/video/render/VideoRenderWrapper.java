// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.video.render.VideoRenderWrapper.
package com.ss.video.rtc.oner.Agora.video.render;

import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;

import io.agora.rtc.video.AgoraVideoFrame;

import java.lang.ref.WeakReference;

/** The local renderer for an external video source: frames pushed in are counted against it. */
public class VideoRenderWrapper {
    private AgoraRenderTool render;
    private WeakReference<OnerEngineHandlerProxy> handlerRef;
    private long joinChannelTime;
    private boolean firstFrameReported;

    public synchronized void setVideoRender(AgoraRenderTool render) {
        this.render = render;
    }

    public void setOnerHandlerRef(WeakReference<OnerEngineHandlerProxy> ref) {
        handlerRef = ref;
    }

    public void setJoinChannelTime(long time) {
        joinChannelTime = time;
        firstFrameReported = false;
    }

    public void onLeaveChannel() {
        firstFrameReported = false;
    }

    public synchronized void renderVideoFrame(AgoraVideoFrame frame) {
        if (render == null || frame == null || firstFrameReported) return;
        firstFrameReported = true;
        OnerEngineHandlerProxy h = handlerRef == null ? null : handlerRef.get();
        if (h != null) {
            h.onFirstLocalVideoFrame(frame.stride, frame.height, (int) (System.currentTimeMillis() - joinChannelTime));
        }
    }
}
