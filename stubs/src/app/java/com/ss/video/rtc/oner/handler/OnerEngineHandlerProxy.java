// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy.
package com.ss.video.rtc.oner.handler;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Passes the engine's callbacks on to the application's handler, keeps the report observer told of
 * users and their media, and keeps the set of users in the room so a provider switch can take
 * them all offline.
 */
public class OnerEngineHandlerProxy {
    public enum UpdateRtcStage {
        NONE, RELEASE_ORIGINAL_ENGINE, JOIN_NEW_ENGINE
    }

    private final String mAppId;
    private final OnerEngineHandler mHandler;
    private OnerReportObserver mObserver;
    private final Set<String> mUsers = new LinkedHashSet<>();
    private long mJoinChannelTime;
    private UpdateRtcStage mStage = UpdateRtcStage.NONE;

    public OnerEngineHandlerProxy(String appId, OnerEngineHandler handler) {
        mAppId = appId;
        mHandler = handler;
    }

    public void setOnerReportObserver(OnerReportObserver observer) {
        mObserver = observer;
    }

    public void setJoinChannelTime(long time) {
        mJoinChannelTime = time;
    }

    public void setRtcStage(UpdateRtcStage stage) {
        mStage = stage;
    }

    public synchronized void makeAllUsersOffline() {
        for (String uid : mUsers.toArray(new String[0])) {
            onUserOffline(uid, 0);
        }
    }

    public void onConfigureEngineSuccess() { if (mHandler != null) mHandler.onConfigureEngineSuccess(); }

    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
        if (mStage == UpdateRtcStage.JOIN_NEW_ENGINE) {
            mStage = UpdateRtcStage.NONE;
            if (mHandler != null) mHandler.onRtcProviderSwitchEnd();
            return;
        }
        if (mHandler != null) mHandler.onJoinChannelSuccess(channel, uid, elapsed);
    }

    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) { if (mHandler != null) mHandler.onRejoinChannelSuccess(channel, uid, elapsed); }

    public void onLeaveChannel(RtcStats stats) {
        synchronized (this) {
            mUsers.clear();
        }
        if (mStage == UpdateRtcStage.RELEASE_ORIGINAL_ENGINE) return;
        if (mHandler != null) mHandler.onLeaveChannel(stats);
    }

    public void onWarning(int warn) { if (mHandler != null) mHandler.onWarning(warn); }
    public void onError(int err) { if (mHandler != null) mHandler.onError(err); }

    public void onUserJoined(String uid, int elapsed) {
        synchronized (this) {
            mUsers.add(uid);
        }
        if (mObserver != null) mObserver.onUserJoined(uid);
        if (mHandler != null) mHandler.onUserJoined(uid, elapsed);
    }

    public void onUserOffline(String uid, int reason) {
        synchronized (this) {
            mUsers.remove(uid);
        }
        if (mObserver != null) mObserver.onUserOffline(uid);
        if (mHandler != null) mHandler.onUserOffline(uid, reason);
    }

    public void onUserMuteAudio(String uid, boolean muted) {
        if (mObserver != null) mObserver.onUserMuteAudio(uid, muted);
        if (mHandler != null) mHandler.onUserMuteAudio(uid, muted);
    }

    public void onUserMuteVideo(String uid, boolean muted) {
        if (mObserver != null) mObserver.onUserMuteVideo(uid, muted);
        if (mHandler != null) mHandler.onUserMuteVideo(uid, muted);
    }

    public void onUserEnableVideo(String uid, boolean enabled) {
        if (mObserver != null) mObserver.onUserEnableVideo(uid, enabled);
        if (mHandler != null) mHandler.onUserEnableVideo(uid, enabled);
    }

    public void onUserEnableLocalVideo(String uid, boolean enabled) {
        if (mObserver != null) mObserver.onUserEnableLocalVideo(uid, enabled);
        if (mHandler != null) mHandler.onUserEnableLocalVideo(uid, enabled);
    }

    public void onAudioQuality(String uid, int quality, short delay, short lost) { if (mHandler != null) mHandler.onAudioQuality(uid, quality, delay, lost); }
    public void onRtcStats(RtcStats stats) { if (mHandler != null) mHandler.onRtcStats(stats); }
    public void onStreamPublishSucceed(String url) { if (mHandler != null) mHandler.onStreamPublishSucceed(url); }
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) { if (mHandler != null) mHandler.onNetworkQuality(uid, txQuality, rxQuality); }
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) { if (mHandler != null) mHandler.onAudioVolumeIndication(speakers, totalVolume); }
    public void onRemoteVideoTransportStats(String uid, int delay, int lost, int rxKBitRate) { if (mHandler != null) mHandler.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate); }
    public void onRemoteAudioTransportStats(String uid, int delay, int lost, int rxKBitRate) { if (mHandler != null) mHandler.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate); }
    public void onRemoteVideoStats(RemoteVideoStats stats) { if (mHandler != null) mHandler.onRemoteVideoStats(stats); }
    public void onLocalVideoStats(LocalVideoStats stats) { if (mHandler != null) mHandler.onLocalVideoStats(stats); }
    public void onRemoteAudioStats(RemoteAudioStats stats) { if (mHandler != null) mHandler.onRemoteAudioStats(stats); }
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) { if (mHandler != null) mHandler.onFirstLocalVideoFrame(width, height, elapsed); }
    public void onFirstRemoteAudioDecoded(String uid, int elapsed) { if (mHandler != null) mHandler.onFirstRemoteAudioDecoded(uid, elapsed); }

    public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
        if (mObserver != null) mObserver.onFirstRemoteVideoDecode(uid);
        if (mHandler != null) mHandler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
        if (mObserver != null) mObserver.onFirstRemoteVideoFrame(uid);
        if (mHandler != null) mHandler.onFirstRemoteVideoFrame(uid, width, height, elapsed);
    }

    public void onVideoSizeChanged(String uid, int width, int height, int rotation) { if (mHandler != null) mHandler.onVideoSizeChanged(uid, width, height, rotation); }
    public void onRemoteVideoStateChanged(String uid, int state) { if (mHandler != null) mHandler.onRemoteVideoStateChanged(uid, state); }
    public void onNetworkTypeChanged(int type) { if (mHandler != null) mHandler.onNetworkTypeChanged(type); }
    public void onConnectionLost() { if (mHandler != null) mHandler.onConnectionLost(); }
    public void onConnectionInterrupted() { if (mHandler != null) mHandler.onConnectionInterrupted(); }
    public void onConnectionBanned() { if (mHandler != null) mHandler.onConnectionBanned(); }
    public void onConnectionStateChanged(int state, int reason) { if (mHandler != null) mHandler.onConnectionStateChanged(state, reason); }
    public void onStreamMessage(String uid, int streamId, byte[] data) { if (mHandler != null) mHandler.onStreamMessage(uid, streamId, data); }
    public void onAudioMixingFinished() { if (mHandler != null) mHandler.onAudioMixingFinished(); }
    public void onAudioRouteChanged(int routing) { if (mHandler != null) mHandler.onAudioRouteChanged(routing); }
    public void onFirstLocalAudioFrame(int elapsed) { if (mHandler != null) mHandler.onFirstLocalAudioFrame(elapsed); }

    public void onFirstRemoteAudioFrame(String uid, int elapsed) {
        if (mObserver != null) mObserver.onFirstRemoteAudioFrame(uid);
        if (mHandler != null) mHandler.onFirstRemoteAudioFrame(uid, elapsed);
    }

    public void onRtcProviderSwitchStart() { if (mHandler != null) mHandler.onRtcProviderSwitchStart(); }
    public void onLoggerMessage(OnerDefines.OnerRtcLogLevel level, String log, Throwable throwable) { if (mHandler != null) mHandler.onLoggerMessage(level, log, throwable); }
    public void onLogReport(String type, String log) { if (mHandler != null) mHandler.onLogReport(type, log); }
}
