// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.handler.OnerEngineHandler.
package com.ss.video.rtc.oner.handler;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;

/** The application's callbacks; users are named by their string ids. Every callback defaults to nothing. */
public abstract class OnerEngineHandler {
    public void onConfigureEngineSuccess() {}
    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {}
    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onWarning(int warn) {}
    public void onError(int err) {}
    public void onUserJoined(String uid, int elapsed) {}
    public void onUserOffline(String uid, int reason) {}
    public void onUserMuteAudio(String uid, boolean muted) {}
    public void onUserMuteVideo(String uid, boolean muted) {}
    public void onUserEnableVideo(String uid, boolean enabled) {}
    public void onUserEnableLocalVideo(String uid, boolean enabled) {}
    public void onAudioQuality(String uid, int quality, short delay, short lost) {}
    public void onRtcStats(RtcStats stats) {}
    public void onStreamPublishSucceed(String url) {}
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {}
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
    public void onRemoteVideoTransportStats(String uid, int delay, int lost, int rxKBitRate) {}
    public void onRemoteAudioTransportStats(String uid, int delay, int lost, int rxKBitRate) {}
    public void onRemoteVideoStats(RemoteVideoStats stats) {}
    public void onLocalVideoStats(LocalVideoStats stats) {}
    public void onRemoteAudioStats(RemoteAudioStats stats) {}
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {}
    public void onFirstRemoteAudioDecoded(String uid, int elapsed) {}
    public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {}
    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {}
    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {}
    public void onRemoteVideoStateChanged(String uid, int state) {}
    public void onNetworkTypeChanged(int type) {}
    public void onConnectionLost() {}
    public void onConnectionInterrupted() {}
    public void onConnectionBanned() {}
    public void onConnectionStateChanged(int state, int reason) {}
    public void onStreamMessage(String uid, int streamId, byte[] data) {}
    public void onAudioMixingFinished() {}
    public void onAudioRouteChanged(int routing) {}
    public void onFirstLocalAudioFrame(int elapsed) {}
    public void onFirstRemoteAudioFrame(String uid, int elapsed) {}
    public void onRtcProviderSwitchStart() {}
    public void onRtcProviderSwitchEnd() {}
    public void onLoggerMessage(OnerDefines.OnerRtcLogLevel level, String log, Throwable throwable) {}
    public void onLogReport(String type, String log) {}
}
