// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.video.VideoRenderManager.
package com.ss.video.rtc.oner.Agora.video;

import com.ss.video.rtc.oner.Agora.video.render.AgoraRenderTool;
import com.ss.video.rtc.oner.event.WebSocketEvent;
import com.ss.video.rtc.oner.video.IVideoStateManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * The renderers by user, and each remote user's video state worked out from what the room reports
 * (joined, enabled, muted, network up); a change is passed to the registered listener.
 */
public class VideoRenderManager implements IVideoStateManager {
    private final Map<String, AgoraRenderTool> renders = new HashMap<>();
    private final Map<String, Integer> states = new HashMap<>();
    private final Map<String, Boolean> muted = new HashMap<>();
    private final Map<String, Boolean> disabled = new HashMap<>();
    private VideoStateListener listener;
    private boolean networking;
    private boolean enableVideo = true;
    private boolean muteAll;

    @Override
    public synchronized void registerListener(VideoStateListener listener) {
        this.listener = listener;
    }

    public synchronized void unregister() {
        listener = null;
    }

    public synchronized void put(String uid, AgoraRenderTool render) {
        AgoraRenderTool old = renders.put(uid, render);
        if (old != null && old != render) old.release();
        update(uid);
    }

    public synchronized void remove(String uid) {
        AgoraRenderTool old = renders.remove(uid);
        if (old != null) old.release();
        muted.remove(uid);
        disabled.remove(uid);
        setState(uid, VIDEO_STATE_STOPPED);
        states.remove(uid);
    }

    public synchronized void releaseRenderTool() {
        for (AgoraRenderTool r : renders.values()) r.release();
        renders.clear();
        states.clear();
    }

    public synchronized void setNetWorking(boolean networking) {
        this.networking = networking;
        for (String uid : renders.keySet()) update(uid);
    }

    public synchronized void setEnableVideo(boolean enable) {
        enableVideo = enable;
        for (String uid : renders.keySet()) update(uid);
    }

    public synchronized void setMuteAllVideo(boolean mute) {
        muteAll = mute;
        for (String uid : renders.keySet()) update(uid);
    }

    public synchronized void setMuteUserVideo(String uid, boolean mute) {
        muted.put(uid, mute);
        update(uid);
    }

    public synchronized void setUserMuteSelfVideo(String uid, boolean mute) {
        muted.put(uid, mute);
        update(uid);
    }

    public synchronized void setUserEnableVideo(String uid, boolean enabled) {
        disabled.put(uid, !enabled);
        update(uid);
    }

    public synchronized void setUserEnableLocalVideo(String uid, boolean enabled) {
        disabled.put(uid, !enabled);
        update(uid);
    }

    @Subscribe
    public void onWebSocketEvent(WebSocketEvent event) {
        if ("disconnect".equals(event.type)) setNetWorking(false);
        else if ("connect".equals(event.type) || "reconnect".equals(event.type)) setNetWorking(true);
    }

    private void update(String uid) {
        AgoraRenderTool r = renders.get(uid);
        if (r == null || !r.remote) return;
        boolean running = networking && enableVideo && !muteAll
                && !Boolean.TRUE.equals(muted.get(uid)) && !Boolean.TRUE.equals(disabled.get(uid));
        setState(uid, running ? VIDEO_STATE_RUNNING : (networking ? VIDEO_STATE_STOPPED : VIDEO_STATE_FROZEN));
    }

    private void setState(String uid, int state) {
        Integer old = states.put(uid, state);
        if ((old == null || old != state) && listener != null) listener.onVideoStateChanged(uid, state);
    }
}
