/*
 * Declares the provider-neutral contract that each backend loaded by RtcEngineFactory must
 * implement, through a public constructor taking a Context, an app id string and an
 * OnerEngineHandlerProxy. The factory replays the configuration setters from OnerEngineData in a
 * fixed order, and it applies the speakerphone pair again after joining.
 */
package com.ss.video.rtc.oner.engine;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

public interface Engine {
    String getName();

    SurfaceView CreateRenderView(Context cxt, String name);

    TextureView CreateTextureRenderView(Context cxt);

    void setEngineInternalEventHandler(OnerEngineInternalEventHandlerProxy proxy);

    /**
     * The factory calls this before setVideoResolution, so when both are stored, the explicit
     * resolution call comes last.
     */
    int setVideoProfile(OnerVideoProfile.VideoProfile profile, boolean swapWidthAndHeight);

    /**
     * Receives an OnerVideoPreset's width, height, fps and bandwidth, with the bandwidth passed as
     * kbps.
     */
    int setVideoResolution(int width, int height, int fps, int kbps);

    boolean isSpeakerphoneEnabled();

    /**
     * The factory issues this and setEnableSpeakerphone both in the pre-join replay and after
     * joining, with enable first and then the default route.
     */
    int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    int setEnableSpeakerphone(boolean enable);

    /**
     * For the audience role in live broadcasting, the factory passes false whatever the stored
     * flag says.
     */
    int enableLocalVideo(boolean enable);

    void enableLocalAudio(boolean enable);

    void muteLocalAudioStream(boolean mute);

    int muteLocalVideoStream(boolean mute);

    void setVideoEncoderMode(boolean enable);

    void muteAllRemoteAudioStreams(boolean mute);

    void setDefaultMuteAllRemoteAudioStreams(boolean enable);

    int muteAllRemoteVideoStreams(boolean mute);

    int setDefaultMuteAllRemoteVideoStreams(boolean mute);

    int setLocalRenderMode(OnerDefines.RenderMode mode);

    int setLocalVideoMirrorMode(OnerDefines.MirrorMode mode);

    void enableAudio();

    void enableVideo();

    void disableAudio();

    void disableVideo();

    boolean createSubEngine();

    int setupRemoteVideo(OnerVideoCanvas remote);

    int setupLocalVideo(OnerVideoCanvas local);

    int stopAudioMixing();

    int startAudioMixing(String path, boolean local, boolean replace, int cycle);

    int setRemoteRenderMode(String path, OnerDefines.RenderMode mode);

    int adjustRecordingSignalVolume(int vol);

    boolean isUseTexture();

    boolean pushExternalVideoFrame(OnerVideoFrame frame);

    int setParameters(String parameters);

    void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean needRender);

    /**
     * streamType is the int stored in OnerEngineData, passed unchanged; its default is 0.
     */
    int setRemoteDefaultVideoStreamType(int streamType);

    /**
     * The factory calls this last in the pre-join replay, after setupLocalVideo, and only when
     * startPreview is set.
     */
    void startPreview();

    void stopPreview();

    int switchCamera();

    // SDK capability
    void enableSendDualStream(boolean enable);

    void enableRecvDualStream(boolean enable);

    // end SDK capability

    void setVideoLowStreamResolution(int width, int height, int fps, int kbps);

    int setLiveTranscoding(OnerLiveTranscoding liveTranscoding);

    int addPublishStreamUrl(String url, boolean transcodingEnabled);

    int removePublishStreamUrl(String url);

    int joinChannel(String key, String channelName, String optionalInfo, String optionalUid);

    void leaveChannel();

    void destroy();

    void setOnDestroyCompletedCallback(Runnable callback);

    /**
     * Log file, filter and level are the first settings the pre-join replay applies, each only
     * when set.
     */
    void setLogFile(String logFilePath);

    void setLogFilter(OnerDefines.LogFilter filter);

    void setLoggerMessageLevel(OnerDefines.OnerRtcLogLevel logOutputLevel);

    int setRemoteVideoStream(String uid, int streamType);

    void enableAutoSubscribe(boolean autoSubscribe);

    void setApiServer(String[] server);

    void setApiServerHost(String[] server, String host);

    int enableInEarMonitoring(boolean enable);

    void muteRemoteAudioStream(String uid, boolean mute);

    int muteRemoteVideoStream(String uid, boolean mute);

    /**
     * Receives VolumeIndication.interval as the millisecond interval and its smooth value
     * unchanged.
     */
    int enableAudioVolumeIndication(int intervalInMs, int smooth);

    int setClientRole(OnerDefines.ClientRole role);

    /**
     * The pre-join replay sets the channel profile before the video profile and the client role.
     */
    int setChannelProfile(OnerDefines.ChannelProfile profile);
}
