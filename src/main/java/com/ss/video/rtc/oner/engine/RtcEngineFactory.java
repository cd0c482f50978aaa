/*
 * Builds a provider-specific Engine by reflection and pushes stored OnerEngineData settings into
 * it. createEngine maps a provider string to an implementation class name, records the provider
 * for feedback, loads the class and hands it to getEngine, which calls the class's three-argument
 * public constructor. Failures after the provider check are reported and yield null; an
 * unrecognized provider throws instead. setEngineBeforeJoinChannel replays the stored settings in
 * a fixed order, and setEngineAfterJoinChannel reapplies only the speaker routing.
 */
package com.ss.video.rtc.oner.engine;

import android.content.Context;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.feedback.FeedbackManager;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.report.OnerReport;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class RtcEngineFactory {

    public static Engine createEngine(Context cxt, OnerEngineHandlerProxy proxy, String provider, String appId) {
        // isValidProvider returns true for anything other than the two known identifiers, null
        // included, so this throws for an unknown provider; only "byte" and "agora" reach the
        // switch.
        if (RtcProvider.isValidProvider(provider)) {
            throw new IllegalArgumentException("bad provider:" + provider);
        }

        Class<?> engineClz = null;

        String className = "";

        // Each known provider sets FeedbackManager's provider tag before its class is loaded, so
        // the tag stays set even when loading or construction fails below.
        switch (provider) {
            case RtcProvider.RTC_PROVIDER_BYTE:
                // add feedback provider
                FeedbackManager.newInstance().sProvider = RtcProvider.FEEDBACK_RTC_PROVIDER_BYTE;

                className = RtcProvider.RTC_PROVIDER_BYTE_CLASS_NAME;
                break;
            case RtcProvider.RTC_PROVIDER_AGORA:
                // add feedback provider
                FeedbackManager.newInstance().sProvider = RtcProvider.FEEDBACK_RTC_PROVIDER_AGORA;

                className = RtcProvider.RTC_PROVIDER_AGORA_CLASS_NAME;
                break;
            default:
                // 打统计
                OnerReport.error(-1, "unknown data provider: " + provider);

                proxy.onError(1208);

                return null;
        }

        try {
            // Class.forName also initializes the class, so the backend's static initializers run
            // here; a missing backend is reported to the proxy as 1207.
            engineClz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            proxy.onError(1207);

            return null;
        }

        return getEngine(cxt, proxy, appId, engineClz);
    }

    /**
     * getConstructor finds only public constructors whose parameters are exactly Context, String,
     * OnerEngineHandlerProxy, with appId passed as the String. Unlike a missing class, these
     * failures go only to OnerReport, and the proxy is not told.
     */
    private static Engine getEngine(Context cxt, OnerEngineHandlerProxy handlerProxy, String appId, Class<?> engineClz) {
        Constructor<?> construct = null;
        try {
            construct = engineClz.getConstructor(Context.class, String.class, OnerEngineHandlerProxy.class);
        } catch (NoSuchMethodException e) {
            OnerReport.error(-1, "cannot find constructor: " + engineClz);

            return null;
        }

        Engine engine = null;
        try {
            engine = (Engine) construct.newInstance(cxt, appId, handlerProxy);
        } catch (IllegalAccessException
                | InstantiationException | InvocationTargetException e) {
            // For InvocationTargetException, the cause is what the backend constructor threw, so
            // its toString is reported; when no cause is set, the exception message is reported
            // instead.
            Throwable cause = e.getCause();
            OnerReport.error(
                    -1, cause == null ? e.getMessage() : cause.toString());
            return null;
        }

        return engine;
    }

    /**
     * If either argument is null, this does nothing. Unset fields are skipped so the engine keeps
     * its own values, while the dual-stream, enable and mute flags and the remote stream type are
     * sent on every call.
     */
    public static void setEngineBeforeJoinChannel(Engine engine, OnerEngineData engineData) {
        if (engineData == null || engine == null) {
            return;
        }

        if (engineData.logFile != null) {
            engine.setLogFile(engineData.logFile);
        }

        if (engineData.logFilter != null) {
            engine.setLogFilter(engineData.logFilter);
        }

        if (engineData.logLevel != null) {
            engine.setLoggerMessageLevel(engineData.logLevel);
        }

        engine.enableSendDualStream(engineData.enableSendDualStream);

        engine.enableRecvDualStream(engineData.enableRecvDualStream);

        if (engineData.channelProfile != null) {
            engine.setChannelProfile(engineData.channelProfile);
        }

        if (engineData.videoLowStreamVideoPreset != null) {
            engine.setVideoLowStreamResolution(engineData.videoLowStreamVideoPreset.getWidth(),
                    engineData.videoLowStreamVideoPreset.getHeight(),
                    engineData.videoLowStreamVideoPreset.getFps(),
                    engineData.videoLowStreamVideoPreset.getBandwidth());
        }

        if (engineData.videoProfile != null) {
            engine.setVideoProfile(engineData.videoProfile, engineData.swapWidthAndHeight);
        }

        if (engineData.videoPreset != null) {
            engine.setVideoResolution(engineData.videoPreset.getWidth(),
                    engineData.videoPreset.getHeight(),
                    engineData.videoPreset.getFps(),
                    engineData.videoPreset.getBandwidth());
        }

        if (engineData.clientRole != null) {
            engine.setClientRole(engineData.clientRole);
        }

        // The global video and audio switches are applied before their local and mute
        // counterparts.
        if (engineData.enableVideo) {
            engine.enableVideo();
        } else {
            engine.disableVideo();
        }

        engine.setRemoteDefaultVideoStreamType(engineData.remoteDefaultVideoStreamType);

        if (engineData.localRenderMode != null) {
            engine.setLocalRenderMode(engineData.localRenderMode);
        }

        if (engineData.parameters != null) {
            engine.setParameters(engineData.parameters);
        }

        if (engineData.enableAudio) {
            engine.enableAudio();
        } else {
            engine.disableAudio();
        }
        engine.enableLocalAudio(engineData.enableLocalAudio);

        engine.muteLocalAudioStream(engineData.muteLocalAudio);

        engine.muteAllRemoteAudioStreams(engineData.muteAllRemoteAudio);

        engine.setDefaultMuteAllRemoteAudioStreams(engineData.defaultMuteAllRemoteAudio);

        if (engineData.volumeIndication != null) {
            engine.enableAudioVolumeIndication(engineData.volumeIndication.interval, engineData.volumeIndication.smooth);
        }

        // Example: channelProfile LIVE_BROADCASTING with clientRole null sends false, while a null
        // channelProfile with enableLocalVideo true sends true because the first test already
        // passes.
        if (engineData.channelProfile != OnerDefines.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING
                || engineData.clientRole == OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER) {
            engine.enableLocalVideo(engineData.enableLocalVideo);
        } else { // audience in live broadcasting keeps local video off
            engine.enableLocalVideo(false);
        }

        engine.muteAllRemoteVideoStreams(engineData.muteAllRemoteVideo);

        engine.setDefaultMuteAllRemoteVideoStreams(engineData.defaultMuteAllRemoteVideo);

        // Speaker routing is applied here and again after joining, through
        // setEngineAfterJoinChannel.
        redoAudioRouter(engine, engineData);

        if (engineData.externalVideoSource != null) {
            engine.setExternalVideoSource(
                    engineData.externalVideoSource.enable,
                    engineData.externalVideoSource.useTexture,
                    engineData.externalVideoSource.pushMode,
                    engineData.externalVideoSource.needRender);
        }

        // The local canvas is set up after the external source choice and before mute, mirror mode
        // and preview.
        if (engineData.localVideoCanvas != null) {
            engine.setupLocalVideo(engineData.localVideoCanvas);
        }

        engine.muteLocalVideoStream(engineData.muteLocalVideo);

        // The enum is compared by reference, so the default mode is never sent.
        if (engineData.mirrorMode != OnerDefines.MirrorMode.DEFAULT_MIRROR_MODE) {
            engine.setLocalVideoMirrorMode(engineData.mirrorMode);
        }

        if(engineData.startPreview) {
            engine.startPreview();
        }
    }

    public static void setEngineAfterJoinChannel(Engine engine, OnerEngineData engineData) {
        redoAudioRouter(engine, engineData);
    }

    /**
     * enableSpeakerphone is applied before the default route; each is sent only when its boxed
     * value is non-null, and that check keeps the unboxing from failing.
     */
    private static void redoAudioRouter(Engine engine, OnerEngineData engineData) {
        if (engine == null || engineData == null) {
            return;
        }

        if (engineData.enableSpeakerphone != null) {
            engine.setEnableSpeakerphone(engineData.enableSpeakerphone);
        }

        if (engineData.routeToSpeakerphone != null) {
            engine.setDefaultAudioRoutetoSpeakerphone(engineData.routeToSpeakerphone);
        }
    }
}
