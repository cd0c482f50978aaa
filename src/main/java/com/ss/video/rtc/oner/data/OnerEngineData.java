/*
 * Holds, in one process-wide instance, the RTC settings chosen before an engine exists, so
 * RtcEngineFactory.setEngineBeforeJoinChannel can replay them onto a newly created engine. That
 * replay applies most reference fields only when they are non-null, so null means "not set", while
 * most primitive flags are sent as they stand. reset returns every field except deviceId to its
 * initial value.
 */
package com.ss.video.rtc.oner.data;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoPreset;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

public class OnerEngineData {
    public OnerDefines.ChannelProfile channelProfile;
    public boolean swapWidthAndHeight;
    public OnerVideoProfile.VideoProfile videoProfile;
    public OnerVideoPreset videoPreset;
    public OnerDefines.ClientRole clientRole;
    public OnerVideoCanvas localVideoCanvas;
    public String logFile;
    public OnerDefines.LogFilter logFilter;
    public OnerDefines.OnerRtcLogLevel logLevel;
    public boolean muteAllRemoteAudio;
    public boolean defaultMuteAllRemoteAudio;
    public boolean muteAllRemoteVideo;
    public OnerDefines.RenderMode localRenderMode;
    /**
     * Boxed so that null can mean no preference; redoAudioRouter calls the engine only when this
     * or enableSpeakerphone is non-null.
     */
    public Boolean routeToSpeakerphone;
    public Boolean enableSpeakerphone;
    public boolean startPreview;
    public boolean defaultMuteAllRemoteVideo;
    public boolean muteLocalVideo;
    public boolean muteLocalAudio;
    /**
     * These initial values must match reset, which restores the same true values and
     * DEFAULT_MIRROR_MODE.
     */
    public boolean enableLocalVideo = true;
    public boolean enableLocalAudio = true;
    public boolean enableVideo = true;
    public boolean enableAudio = true;
    public Boolean enableInEarMonitoring;
    /**
     * Only a value other than DEFAULT_MIRROR_MODE is forwarded to the engine.
     */
    public OnerDefines.MirrorMode mirrorMode = OnerDefines.MirrorMode.DEFAULT_MIRROR_MODE;
    public VolumeIndication volumeIndication;
    public ExternalVideoSource externalVideoSource;
    public String optionalInfo;
    public String parameters;
    public boolean enableLog = true;
    public boolean enableSendDualStream;
    public boolean enableRecvDualStream;
    /**
     * Passed unconditionally to setRemoteDefaultVideoStreamType; 0 is both the initial and the
     * reset value.
     */
    public int remoteDefaultVideoStreamType;
    public OnerVideoPreset videoLowStreamVideoPreset;
    /**
     * reset does not clear this field, so it keeps its value across resets.
     */
    public String deviceId = "unknown";

    /**
     * Private so that the only instance is the one SingletonHelper creates.
     */
    private OnerEngineData() {
    }

    /**
     * The holder class is initialized on the first call, so the instance is built lazily, and JVM
     * class-initialization locking creates it once even under concurrent first calls.
     */
    public static OnerEngineData instance() {
        return OnerEngineData.SingletonHelper.INSTANCE;
    }

    /**
     * Clears the shared instance in place, so every holder of the reference sees the change;
     * deviceId is left untouched.
     */
    public void reset() {
        channelProfile = null;
        swapWidthAndHeight = false;
        videoProfile = null;
        videoPreset = null;
        clientRole = null;
        localVideoCanvas = null;
        logFile = null;
        logFilter = null;
        logLevel = null;
        muteAllRemoteAudio = false;
        defaultMuteAllRemoteAudio = false;
        muteAllRemoteVideo = false;
        defaultMuteAllRemoteVideo = false;
        optionalInfo = null;
        localRenderMode = null;
        routeToSpeakerphone = null;
        enableSpeakerphone = null;
        startPreview = false;
        muteLocalVideo = false;
        muteLocalAudio = false;
        enableLocalVideo = true;
        enableLocalAudio = true;
        enableVideo = true;
        enableAudio = true;
        enableInEarMonitoring = null;
        mirrorMode = OnerDefines.MirrorMode.DEFAULT_MIRROR_MODE;
        volumeIndication = null;
        externalVideoSource = null;
        parameters = null;
        enableLog = true;
        enableSendDualStream = false;
        enableRecvDualStream = false;
        remoteDefaultVideoStreamType = 0;
        videoLowStreamVideoPreset = null;
    }

    /**
     * Arguments for enableAudioVolumeIndication, passed as interval then smooth.
     */
    public static class VolumeIndication {
        public int interval;
        public int smooth;

        public VolumeIndication(int interval, int smooth) {
            this.interval = interval;
            this.smooth = smooth;
        }
    }

    /**
     * Mirrors the four setExternalVideoSource arguments in the same order; if this object is null,
     * the engine call is skipped.
     */
    public static class ExternalVideoSource {
        public boolean enable;
        public boolean useTexture;
        public boolean pushMode;
        public boolean needRender;

        public ExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean needRender) {
            this.enable = enable;
            this.useTexture = useTexture;
            this.pushMode = pushMode;
            this.needRender = needRender;
        }
    }

    private static class SingletonHelper {
        public static final OnerEngineData INSTANCE = new OnerEngineData();
    }
}
