/*
 * Adapts the generic Engine interface to the Agora RtcEngine SDK. It maps Oner enums to the SDK's
 * integer constants, converts string user accounts to SDK integer uids and back, and records each
 * call through OnerReport. The constructor builds a shared EGL context, createSubEngine creates
 * the SDK engine that most methods then use, joinChannel and leaveChannel move mState between IDLE
 * and IN_ROOM and start or clear the statistics, and destroy tears everything down. SDK events
 * arrive on mRtcEventHandler, go to the weakly held handler proxy, and are copied into the static
 * per-user StreamInfo map of OnerStreamStasticsReport through worker posts. Remote and local video
 * go to AgoraRenderTool instances kept in mVideoRenderManager, all initialised with the one shared
 * EGL context.
 */
package com.ss.video.rtc.oner.Agora.engine;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.oner.Agora.stats.OnerAgoraLocalVideoStats;
import com.ss.video.rtc.oner.Agora.stats.OnerAgoraRemoteAudioStats;
import com.ss.video.rtc.oner.Agora.stats.OnerAgoraRemoteVideoStats;
import com.ss.video.rtc.oner.Agora.stats.OnerAgoraRtcStats;
import com.ss.video.rtc.oner.Agora.utils.AgoraRtcErrorCodeUtils;
import com.ss.video.rtc.oner.Agora.utils.AgoraRtcLogLevelUtils;
import com.ss.video.rtc.oner.Agora.video.OnerAgoraLiveTranscoding;
import com.ss.video.rtc.oner.Agora.video.OnerAgoraVideoProfile;
import com.ss.video.rtc.oner.Agora.video.VideoConfigInfo;
import com.ss.video.rtc.oner.Agora.video.VideoRenderManager;
import com.ss.video.rtc.oner.Agora.video.render.AgoraRenderTool;
import com.ss.video.rtc.oner.Agora.video.render.OnerAgoraVideoFrame;
import com.ss.video.rtc.oner.Agora.video.render.VideoRenderWrapper;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.engine.Engine;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.report.CpuCollector;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerStreamStasticsReport;
import com.ss.video.rtc.oner.report.StreamInfo;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.gl.GlUtils;
import com.ss.video.rtc.oner.video.IVideoStateManager;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.gl.EglBase;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most public methods call mRtcEngine without a null check, so createSubEngine must succeed before
 * them. Only some methods, such as leaveChannel, the dual-stream setters, the audio-mixing calls,
 * isSpeakerphoneEnabled and pushExternalVideoFrame, guard against a missing engine.
 */
public class AgoraRtcEngine implements Engine {
    private static final String TAG = "AgoraRtcEngine";

    /**
     * Typed Object because it holds an android.opengl.EGLContext on the EGL14 path and a
     * javax.microedition EGLContext on the EGL10 path; createEglContext casts it by the version
     * chosen there.
     */
    private Object mEglContext;
    private GlUtils.EglVersion mEglVersion;
    /**
     * Owns the base EGL context that mAgoraEglBase shares; both are released together in
     * destroyEglContext.
     */
    private GlUtils mGlUtils;
    /**
     * Single-thread scheduler that runs mAudioVolumeCollector; enableAudioVolumeIndication
     * replaces it on each call and destroy shuts it down.
     */
    private ScheduledExecutorService mStreamExecutor;

    private Context mContext;
    private String mAppId;

    /**
     * Moves from IDLE to IN_ROOM in joinChannel and back to IDLE in leaveChannel and destroy;
     * joinChannel does nothing unless the state is IDLE.
     */
    private StateEnum mState = StateEnum.IDLE;

    /**
     * Local user account set by joinChannel; getUserIdFromIntToString returns it for uid 0, and it
     * keys the local renderer and the local volume entry.
     */
    public String mUserId = "";

    /**
     * Preview path for frames from an external video source: pushExternalVideoFrame draws into it,
     * and setupLocalVideo attaches a renderer to it only when mUseExtSource is true.
     */
    private VideoRenderWrapper mExtSourceRender = new VideoRenderWrapper();
    /**
     * Set by setExternalVideoSource and read by setupLocalVideo, so the external source must be
     * configured before the local canvas is set up for the preview to use mExtSourceRender.
     */
    private boolean mUseExtSource = false;
    private boolean mUseTexture = false;

    public VideoRenderManager mVideoRenderManager = new VideoRenderManager();

    /**
     * Account to latest volume. SDK callbacks and joinChannel write it, and mAudioVolumeCollector
     * reads it on the executor thread, hence the concurrent map. Silent users are set to 0 rather
     * than removed; entries go only on user offline or leaveChannel.
     */
    public ConcurrentHashMap<String, Integer> mAudioVolumeInfoMap = new ConcurrentHashMap<>();
    /**
     * Warning code as text to the time in milliseconds when it was last forwarded;
     * needReportOnWarning uses it to throttle repeats.
     */
    private ConcurrentHashMap<String, Long> mAgoraOnWarningMap = new ConcurrentHashMap<>();
    /**
     * 0 means unset, 1 open and 2 close, as produced by getMirrorMode; only 1 turns mirroring on
     * in the renderers.
     */
    private int mMirrorMode = 0;
    /**
     * Wall-clock milliseconds at joinChannel, handed to the external-source render and to local
     * renderers built afterwards.
     */
    private long mJoinChannelStartTime = 0;
    /**
     * Held weakly so setLocalVideoMirrorMode can reach the current local renderer while it is
     * still reachable, without this engine keeping it alive.
     */
    private WeakReference<AgoraRenderTool> mLocalRenderTool = null;
    public RtcEngine mRtcEngine;
    /**
     * Weak, so every forward first checks get(); after the proxy is collected the SDK events are
     * dropped, apart from the reporting side effects.
     */
    public WeakReference<OnerEngineHandlerProxy> mOnerHandler;
    private WeakReference<OnerEngineInternalEventHandlerProxy> mOnerInternalEventHandler;

    /**
     * Edge flag for onRtcStats: it becomes true when outgoing audio bitrate first rises above 0
     * and false when it drops to 0, so the publish-success callback fires once per rise.
     */
    public boolean isUserPublishAudio = false;


    /**
     * Set through setOnDestroyCompletedCallback and run as the last step of destroy.
     */
    private Runnable mOnDestroyCompletedCallback = null;

    /**
     * Its getEglBaseContext() is handed to every AgoraRenderTool.init, so all renderers share the
     * context created in createEglContext.
     */
    private EglBase mAgoraEglBase = null;

    /**
     * Builds the EGL context at once but not the SDK engine, which waits for createSubEngine. It
     * registers mVideoRenderManager with OnerEventDispatcher; destroy unregisters it.
     */
    public AgoraRtcEngine(Context context, String appId, OnerEngineHandlerProxy onerHandlerProxy) {
        mContext = context;
        mAppId = appId;
        createEglContext();
        mOnerHandler = new WeakReference<>(onerHandlerProxy);
        // The external-source preview shares the same weak handler reference as the SDK callbacks.
        mExtSourceRender.setOnerHandlerRef(mOnerHandler);
        OnerEventDispatcher.register(mVideoRenderManager);
    }

    /**
     * The null guard on mAgoraEglBase keeps it to one GlUtils and EglBase pair per live context.
     */
    private void createEglContext() {
        if (mAgoraEglBase == null) {
            // The android.opengl EGL14 classes exist from API 17; older devices fall back to the
            // javax.microedition EGL10 classes.
            if (Build.VERSION.SDK_INT >= 17) {
                mEglVersion = GlUtils.EglVersion.EGL14;
                mGlUtils = GlUtils.create(mEglVersion);
                mEglContext = mGlUtils.getEglContext();
                // Agora's EglBase is created against the GlUtils context with a plain config, so
                // renderers built from it share GL resources with that context.
                mAgoraEglBase = EglBase.createEgl14((EGLContext) mEglContext, EglBase.CONFIG_PLAIN);
            } else {
                mEglVersion = GlUtils.EglVersion.EGL10;
                mGlUtils = GlUtils.create(mEglVersion);
                mEglContext = mGlUtils.getEglContext();
                mAgoraEglBase = EglBase.createEgl10((javax.microedition.khronos.egl.EGLContext) mEglContext, EglBase.CONFIG_PLAIN);
            }
        }
    }

    /**
     * Releases GlUtils before the Agora EglBase and nulls each one, so a second call does nothing.
     */
    private void destroyEglContext() {
        if (mGlUtils != null) {
            mGlUtils.release();
            mGlUtils = null;
        }

        if (mAgoraEglBase != null) {
            mAgoraEglBase.release();
            mAgoraEglBase = null;
        }
    }

    @Override
    public boolean isUseTexture() {
        // Reports the useTexture flag stored by the last setExternalVideoSource call.
        return mUseTexture;
    }

    /**
     * Runs every interval on mStreamExecutor. It sums the stored volumes and sends them as one
     * indication; an empty map sends nothing. Example: map {a:40, b:0} sends two entries with
     * total 40.
     */
    private Runnable mAudioVolumeCollector = new Runnable() {
        @Override
        public void run() {
            if (mAudioVolumeInfoMap.size() > 0) {
                int totalVolume = 0;
                // The capacity of 2 is only an initial size; the list grows with the map.
                List<com.ss.video.rtc.oner.audio.AudioVolumeInfo> audioVolumes = new ArrayList<>(2);
                for (Map.Entry<String, Integer> entry : mAudioVolumeInfoMap.entrySet()) {
                    totalVolume += entry.getValue();
                    audioVolumes.add(new com.ss.video.rtc.oner.audio.AudioVolumeInfo(entry.getKey(), entry.getValue()));
                }

                com.ss.video.rtc.oner.audio.AudioVolumeInfo[] audioVolumeArr =
                        audioVolumes.toArray(new com.ss.video.rtc.oner.audio.AudioVolumeInfo[0]);

                // The proxy may have been collected between runs, so each tick looks it up again.
                if (mOnerHandler.get() != null) {
                    mOnerHandler.get().onAudioVolumeIndication(audioVolumeArr, totalVolume);
                }
            }
        }
    };

    /**
     * Passed to RtcEngine.create. Each callback turns the SDK's integer uid into an account string
     * through getUserIdFromIntToString, which asks the SDK each time, then forwards to the handler
     * proxy and/or updates reporting state.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on join channel success channel:%s, uid:%s, elapsed:%d", channel, user, elapsed));
            if (mRtcEngine != null) {
                // Records the media server list the SDK reports once the join has succeeded, and
                // again on rejoin.
                OnerReport.setMediaServer(mRtcEngine.getParameter("rtc.live_server_list", null));
            }
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onJoinChannelSuccess(channel, String.valueOf(user), elapsed);
            }
            // The render manager is told the network is up on join and rejoin and down in
            // onConnectionInterrupted.
            mVideoRenderManager.setNetWorking(true);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            String user = getUserIdFromIntToString(uid);
            if (mRtcEngine != null) {
                OnerReport.setMediaServer(mRtcEngine.getParameter("rtc.live_server_list", null));
            }
            OnerLogUtil.i(TAG, String.format("agora rtc engine on rejoin channel success:%s, uid:%s, elapsed:%d", channel, user, elapsed));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onRejoinChannelSuccess(channel, String.valueOf(user), elapsed);
            }
            mVideoRenderManager.setNetWorking(true);
        }

        @Override
        public void onWarning(int warn) {
            // The handler is checked first, so when it is gone needReportOnWarning is not called
            // and no timestamp is recorded; the log line sits inside the branch, so throttled
            // repeats are not logged.
            if (mOnerHandler.get() != null && needReportOnWarning(String.valueOf(warn))) {
                OnerLogUtil.i(TAG, String.format("agora rtc engine on warning warn:%d", warn));
                mOnerHandler.get().onWarning(warn);
            }
        }

        @Override
        public void onError(int err) {
            // The handler gets the converted code, while the report records the raw SDK code; both
            // happen only when a handler exists.
            int errorCode = AgoraRtcErrorCodeUtils.convertErrorCode(err);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on error error:%d", errorCode));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("err:%d", err), "onError");
                mOnerHandler.get().onError(errorCode);
            }
        }

        @Override
        public void onCameraReady() {
            super.onCameraReady();
        }

        @Override
        public void onVideoStopped() {
            super.onVideoStopped();
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            String user = getUserIdFromIntToString(uid);
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioQuality(String.valueOf(user), quality, delay, lost);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            OnerLogUtil.i(TAG, "agora rtc engine on leave channel callback");

            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onLeaveChannel(OnerAgoraRtcStats.getRtcStats(stats));
            }
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onRtcStats(OnerAgoraRtcStats.getRtcStats(stats));
                // Example: bitrates 0, 12, 15, 0, 8 fire onStreamPublishSucceed at 12 and again at
                // 8, with the flag reset at the 0 in between.
                if (stats.txAudioKBitRate > 0 && (!isUserPublishAudio)) {
                    isUserPublishAudio = true;
                    mOnerHandler.get().onStreamPublishSucceed("unknown");
                }
                if (stats.txAudioKBitRate == 0 && isUserPublishAudio) {
                    isUserPublishAudio = false;
                }
            }
            // Stats are stored into the report on the worker; the local stream's entry is keyed by
            // the report's mUserId, set in joinChannel, and is created with the audio bitrate if
            // missing.
            OnerThreadpool.postToWorker(() -> {
                OnerStreamStasticsReport.stats = OnerAgoraRtcStats.getRtcStats(stats);
                StreamInfo streamInfo = OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId);
                if (streamInfo != null) {
                    streamInfo.audioKBitrate = stats.txAudioKBitRate;
                } else {
                    streamInfo = new StreamInfo();
                    streamInfo.streamUserId = OnerStreamStasticsReport.mUserId;
                    streamInfo.audioKBitrate = stats.txAudioKBitRate;
                    OnerStreamStasticsReport.StreamInfoMap.put(OnerStreamStasticsReport.mUserId, streamInfo);
                }
            });
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            //找出Map中本次不在speakers里的用户
            List<String> needRemoveUserIDs = new ArrayList<>();
            // Collects map keys that the SDK did not list this round. Each key/speaker pair makes
            // its own SDK uid lookup.
            for (String userID : mAudioVolumeInfoMap.keySet()) {
                boolean hasContains = false;
                for (AudioVolumeInfo volumeInfo : speakers) {
                    String volumeID = getUserIdFromIntToString(volumeInfo.uid);
                    if (userID.equals(volumeID)) {
                        hasContains = true;
                    }
                }
                if (!hasContains) {
                    needRemoveUserIDs.add(userID);
                }
            }
            //更新Speaker存在的info
            for (AudioVolumeInfo audioVolumeInfo : speakers) {
                String user = getUserIdFromIntToString(audioVolumeInfo.uid);
                OnerLogUtil.i(TAG, String.format(" uid:%s Volume:%d", user, audioVolumeInfo.volume));
                // The SDK volume is stored as is; for example speaker volume 50 gives map value 50
                // and the same volume in that user's StreamInfo.
                mAudioVolumeInfoMap.put(user, audioVolumeInfo.volume);
                if (OnerStreamStasticsReport.StreamInfoMap.get(user) != null) {
                    OnerStreamStasticsReport.StreamInfoMap.get(user).volume = audioVolumeInfo.volume;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.streamUserId = user;
                    streamInfo.volume = audioVolumeInfo.volume;
                    OnerStreamStasticsReport.StreamInfoMap.put(user, streamInfo);
                }
            }
            //清除已经不存活的User的Volume
            for (int i = 0; i < needRemoveUserIDs.size(); i++) {
                // Users who dropped out of the speaker list are zeroed rather than removed, so the
                // collector keeps reporting them with 0. Example: map {a, b} and speakers [a:50]
                // give {a:50, b:0}.
                mAudioVolumeInfoMap.put(needRemoveUserIDs.get(i), 0);
            }
            // The report keeps the SDK's own total, while the collector sends the sum of the map
            // values.
            OnerStreamStasticsReport.deviceOtherInfo.totalVolume = totalVolume;
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onNetworkQuality(getUserIdFromIntToString(uid), txQuality, rxQuality);
            }
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on user joined uid:%s elapsed:%d", user, elapsed));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onUserJoined(user, elapsed);
                // The volume entry is seeded with 0 only when a handler exists, so the collector
                // lists the new user from then on.
                mAudioVolumeInfoMap.put(user, 0);
            }
            OnerThreadpool.postToWorker(() -> {
                OnerStreamStasticsReport.userList.add(user);
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on user off line uid:%s reason:%d", user, reason));
            // Removing the user from the first-frame lists lets a rejoining user produce a fresh
            // first audio and video frame report.
            mVideoRenderManager.remove(user);
            OnerReport.firstVideoUserList.remove(user);
            OnerReport.firstAudioUserList.remove(user);
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onUserOffline(user, reason);
                mAudioVolumeInfoMap.remove(user);
            }
            OnerThreadpool.postToWorker(() -> {
                OnerStreamStasticsReport.StreamInfoMap.remove(user);
                OnerStreamStasticsReport.userList.remove(user);
            });
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on user mute audio uid:%s muted:%b", user, muted));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onUserMuteAudio(user, muted);
            }

        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on user mute video uid:%s muted:%b", user, muted));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onUserMuteVideo(user, muted);
            }
            // Passes the remote mute to the render manager whether or not a handler exists.
            mVideoRenderManager.setUserMuteSelfVideo(user, muted);
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on user enable video uid:%s enabled:%b", user, enabled));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onUserEnableVideo(user, enabled);
            }
            mVideoRenderManager.setUserEnableVideo(user, enabled);
        }

        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on user enable local video uid:%s enabled:%b", user, enabled));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onUserEnableLocalVideo(user, enabled);
            }
            mVideoRenderManager.setUserEnableLocalVideo(user, enabled);
        }

        @Override
        public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
            String user = getUserIdFromIntToString(uid);

            // With no handler the method returns early, so the report update below is skipped as
            // well.
            OnerEngineHandlerProxy handler = mOnerHandler.get();
            if (handler == null) return;
            handler.onRemoteVideoTransportStats(user, delay, lost, rxKBitRate);

            OnerThreadpool.postToWorker(() -> {
                StreamInfo streamInfo = OnerStreamStasticsReport.StreamInfoMap.get(user);
                if (streamInfo != null) {
                    // The SDK loss value is divided by 100; for example lost 25 stores 0.25.
                    streamInfo.videoLost = lost / 100f;
                    streamInfo.videoNetworkElapse = delay;
                } else {
                    streamInfo = new StreamInfo();
                    streamInfo.streamUserId = user;
                    streamInfo.videoLost = lost / 100f;
                    streamInfo.videoNetworkElapse = delay;
                    OnerStreamStasticsReport.StreamInfoMap.put(user, streamInfo);
                }
            });
        }

        @Override
        public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
            String user = getUserIdFromIntToString(uid);

            OnerEngineHandlerProxy handler = mOnerHandler.get();
            if (handler == null) return;
            handler.onRemoteAudioTransportStats(user, delay, lost, rxKBitRate);
            OnerThreadpool.postToWorker(() -> {
                StreamInfo streamInfo = OnerStreamStasticsReport.StreamInfoMap.get(user);
                if (streamInfo != null) {
                    streamInfo.audioKBitrate = rxKBitRate;
                    streamInfo.audioLost = lost / 100f;
                    streamInfo.audioNetworkElapse = delay;
                } else {
                    streamInfo = new StreamInfo();
                    streamInfo.streamUserId = user;
                    streamInfo.audioKBitrate = rxKBitRate;
                    streamInfo.audioLost = lost / 100f;
                    streamInfo.audioNetworkElapse = delay;
                    OnerStreamStasticsReport.StreamInfoMap.put(user, streamInfo);
                }
            });
        }


        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            String user = getUserIdFromIntToString(stats.uid);
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteVideoStats(OnerAgoraRemoteVideoStats.getRemoteVideoStats(user, stats));
            }
            OnerThreadpool.postToWorker(() -> {
                StreamInfo streamInfo = OnerStreamStasticsReport.StreamInfoMap.get(user);
                if (streamInfo != null) {
                    // Remote video entries take frame rate, bitrate and size from the SDK stats,
                    // creating the entry on the first stats for that user.
                    streamInfo.videoFrame = stats.decoderOutputFrameRate;
                    streamInfo.videoKBitrate = stats.receivedBitrate;
                    streamInfo.width = stats.width;
                    streamInfo.height = stats.height;
                } else {
                    streamInfo = new StreamInfo();
                    streamInfo.streamUserId = user;
                    streamInfo.videoFrame = stats.decoderOutputFrameRate;
                    streamInfo.videoKBitrate = stats.receivedBitrate;
                    streamInfo.width = stats.width;
                    streamInfo.height = stats.height;
                    OnerStreamStasticsReport.StreamInfoMap.put(user, streamInfo);
                }
            });
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onLocalVideoStats(OnerAgoraLocalVideoStats.getLocalVideoStats(stats));
            }
            OnerThreadpool.postToWorker(() -> {
                StreamInfo streamInfo = OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId);
                if (streamInfo != null) {

                    streamInfo.videoFrame = stats.sentFrameRate;
                    streamInfo.videoKBitrate = stats.sentBitrate;
                    // Width and height come from the report's values, set by
                    // onFirstLocalVideoFrame and onVideoSizeChanged, not from these stats.
                    streamInfo.width = OnerStreamStasticsReport.width;
                    streamInfo.height = OnerStreamStasticsReport.height;
                } else {
                    streamInfo = new StreamInfo();
                    streamInfo.videoFrame = stats.sentFrameRate;
                    streamInfo.streamUserId = OnerStreamStasticsReport.mUserId;
                    streamInfo.videoKBitrate = stats.sentBitrate;
                    streamInfo.width = OnerStreamStasticsReport.width;
                    streamInfo.height = OnerStreamStasticsReport.height;
                    OnerStreamStasticsReport.StreamInfoMap.put(OnerStreamStasticsReport.mUserId, streamInfo);
                }
            });
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            OnerLogUtil.i(TAG, String.format("agora rtc engine on first local video frame witdh:%d heighit:%d elapsed:%d", width, height, elapsed));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstLocalVideoFrame(width, height, elapsed);
            }
            OnerThreadpool.postToWorker(() -> {
                // Seeds the local dimensions that onLocalVideoStats copies into the local
                // StreamInfo.
                OnerStreamStasticsReport.width = width;
                OnerStreamStasticsReport.height = height;
            });
        }

        @Override
        public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on first remote audio decoded uid:%s, elapsed:%d", user, elapsed));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstRemoteAudioDecoded(user, elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on first remote uid:%s video decoded frame witdh:%d heighit:%d elapsed:%d", user, width, height, elapsed));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstRemoteVideoDecoded(user, width, height, elapsed);
                // One SDK event drives both handler callbacks; the SDK's own
                // onFirstRemoteVideoFrame below only feeds OnerReport.
                mOnerHandler.get().onFirstRemoteVideoFrame(user, width, height, elapsed);
            }
        }

        @Override
        public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
            String user;
            // uid 0 is the local stream in this callback and maps to mUserId.
            if (uid == 0) {
                user = mUserId;
            } else {
                user = getUserIdFromIntToString(uid);
            }
            OnerLogUtil.i(TAG, String.format("agora rtc engine on video size changed uid:%s witdh:%d heighit:%d elapsed:%d", user, width, height, rotation));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onVideoSizeChanged(user, width, height, rotation);
                // Only the local user's new size goes into the report's width and height.
                if (user.equals(mUserId)) {
                    OnerThreadpool.postToWorker(() -> {
                        OnerStreamStasticsReport.width = width;
                        OnerStreamStasticsReport.height = height;
                    });
                }
            }
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            OnerLogUtil.i(TAG, String.format("agora rtc engine on network type changed type:%d", type));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onNetworkTypeChanged(type);
            }
        }

        @Override
        public void onConnectionLost() {
            OnerLogUtil.i(TAG, String.format("agora rtc engine on connection lost"));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onConnectionLost();
            }
        }

        @Override
        public void onConnectionInterrupted() {
            OnerLogUtil.i(TAG, String.format("agora rtc engine on connection interrupted"));
            // The render manager is marked offline before the handler hears of the interruption.
            mVideoRenderManager.setNetWorking(false);
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onConnectionInterrupted();
            }
        }

        @Override
        public void onConnectionBanned() {
            OnerLogUtil.i(TAG, String.format("agora rtc engine on connection banned"));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onConnectionBanned();
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            OnerLogUtil.i(TAG, String.format("state : " + state + ", reason : " + reason));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onConnectionStateChanged(state, reason);
            }
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on stream message uid:%s streamId:%d data", user, streamId, data == null ? "null" : data.toString()));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onStreamMessage(user, streamId, data);
            }
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
            super.onStreamMessageError(uid, streamId, error, missed, cached);
        }

        @Override
        public void onMediaEngineLoadSuccess() {
            super.onMediaEngineLoadSuccess();
        }

        @Override
        public void onMediaEngineStartCallSuccess() {
            super.onMediaEngineStartCallSuccess();
        }

        @Override
        public void onAudioMixingFinished() {
            OnerLogUtil.i(TAG, String.format("agora rtc engine on Audio Mixing Finished"));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioMixingFinished();
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            OnerLogUtil.i(TAG, String.format("agora rtc engine on audio route changed routing:%d", routing));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioRouteChanged(routing);
            }
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            OnerLogUtil.i(TAG, String.format("agora rtc engine on first local audio frame elapse:%d", elapsed));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstLocalAudioFrame(elapsed);
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            String user = getUserIdFromIntToString(uid);
            OnerLogUtil.i(TAG, String.format("agora rtc engine on first remote audio frame uid:%s elapsed:%d", user, elapsed));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstRemoteAudioFrame(user, elapsed);
            }
            // Check then add, so the first-frame report is sent once per user until onUserOffline
            // removes the user from the list.
            if (!OnerReport.firstAudioUserList.contains(user)) {
                OnerReport.firstAudioFrame(0, user, elapsed);
                OnerReport.firstAudioUserList.add(user);
            }
        }

        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
        }

        @Override
        public void onUserInfoUpdated(int uid, io.agora.rtc.models.UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            super.onAudioEffectFinished(soundId);
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            String user = getUserIdFromIntToString(stats.uid);
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteAudioStats(OnerAgoraRemoteAudioStats.getRemoteAudioStats(user, stats));
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            String user = getUserIdFromIntToString(uid);
            // Same once-per-user rule as the audio list, for OnerReport only; the handler is not
            // called here.
            if (!OnerReport.firstVideoUserList.contains(user)) {
                OnerReport.firstVideoFrame(0, user, elapsed);
                OnerReport.firstVideoUserList.add(user);
            }
        }
    };

    /**
     * Any exception during creation is reported with code -1 and turned into false; mRtcEngine
     * then keeps its earlier value.
     */
    @Override
    public boolean createSubEngine() {
        try {
            mRtcEngine = RtcEngine.create(mContext, mAppId, mRtcEventHandler);
            return true;
        } catch (Exception e) {
            OnerReport.error(-1, "createSubEngine error " + e.getMessage());
            return false;
        }
    }

    /**
     * Order matters: render tools are released in resetData before the SDK is destroyed, and the
     * EGL context is freed only after both, so no renderer still uses it.
     */
    @Override
    public void destroy() {
        OnerLogUtil.i(TAG, "agora rtc engine destory");
        OnerEventDispatcher.unregister(mVideoRenderManager);
        resetData();
        // Static call that destroys the SDK engine; mRtcEngine is nulled afterwards so the guarded
        // methods see it as gone.
        RtcEngine.destroy();
        destroyEglContext();
        OnerReport.sdkRtcAPICall(0, "", "destroy");
        mRtcEngine = null;
        mState = StateEnum.IDLE;
        // Stops the volume collector, so the collector does not keep running after destroy.
        if (mStreamExecutor != null) {
            mStreamExecutor.shutdown();
            mStreamExecutor = null;
        }
        // Runs after all teardown, so the callback sees the engine already idle.
        if (mOnDestroyCompletedCallback != null) {
            mOnDestroyCompletedCallback.run();
        }
    }

    @Override
    public void setEngineInternalEventHandler(OnerEngineInternalEventHandlerProxy proxy) {
        OnerReport.sdkRtcAPICall(0, "", "setEngineInternalEventHandler");
        // Kept weakly, like the main handler proxy.
        mOnerInternalEventHandler = new WeakReference<>(proxy);
        OnerReport.sdkRtcAPICall(0, "", "setEngineInternalEventHandler_ed");
    }

    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile channelProfile) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine setChannelProfile profile:%s", channelProfile));
        // Stays -1 for an unmatched profile, which reaches the default branch with no SDK call.
        int ret = -1;
        switch (channelProfile) {
            case CHANNEL_PROFILE_COMMUNICATION: {
                // Communication, live broadcasting and game map to SDK profile values 0, 1 and 2.
                ret = mRtcEngine.setChannelProfile(0);
                break;
            }

            case CHANNEL_PROFILE_LIVE_BROADCASTING: {
                // Web SDK interoperability is turned on only for live broadcasting, before the
                // profile is applied.
                mRtcEngine.enableWebSdkInteroperability(true);
                ret = mRtcEngine.setChannelProfile(1);
                break;
            }

            case CHANNEL_PROFILE_GAME: {
                ret = mRtcEngine.setChannelProfile(2);
                break;
            }

            default: {
                OnerLogUtil.w(TAG, "agora rtc engine error channel profile");
                break;
            }
        }
        OnerReport.sdkRtcAPICall(ret, String.format("profile:%s", channelProfile.toString()), "setChannelProfile");
        return ret;
    }

    @Override
    public int setVideoProfile(OnerVideoProfile.VideoProfile videoProfile, boolean swapWidthAndHeight) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine set video profile videoProfile:%s, swapWidthAndHeight:%b", videoProfile, swapWidthAndHeight));
        int ret;
        // The preset supplies width, height and frame rate; bitrate is passed as 0.
        VideoConfigInfo configInfo = OnerAgoraVideoProfile.getVideoConfigInfo(videoProfile);
        // Swapping exchanges the preset's dimensions and fixes portrait orientation; for example a
        // 640x360 preset gives 360x640 portrait, otherwise 640x360 fixed landscape.
        if (swapWidthAndHeight) {
            ret = mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(configInfo.getHeight(),
                    configInfo.getWidth(), configInfo.getFrameRate(),
                    0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        } else {
            ret = mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(configInfo.getWidth(),
                    configInfo.getHeight(), configInfo.getFrameRate(),
                    0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
        }
        OnerReport.sdkRtcAPICall(ret, String.format("videoProfile:%s, swapWidthAndHeight:%b", videoProfile.toString(), swapWidthAndHeight), "setVideoProfile");
        return ret;
    }

    /**
     * Exact matches map straight to an SDK constant; any other value recurses once on
     * downward(fpsValue), which returns a table value, so the recursion ends on the next call.
     */
    private VideoEncoderConfiguration.FRAME_RATE getFrameRate(int fpsValue) {
        VideoEncoderConfiguration.FRAME_RATE frame_rate;
        switch (fpsValue) {
            case 1:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1;
                break;
            case 7:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
                break;
            case 10:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
                break;
            case 15:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                break;
            case 24:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
                break;
            case 30:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                break;
            default:
                return getFrameRate(downward(fpsValue));
        }
        return frame_rate;
    }

    // 向下取最接近的支持帧率
    private int downward(int value) {
        int[] array = new int[]{1, 7, 10, 15, 24, 30};
        int limit = 30;
        // Anything below the smallest entry, including negatives, becomes 1.
        if (value < array[0]) {
            limit = 1;
        } else if (value <= array[array.length - 1]) {
            for (int i = 1; i < array.length; i++) {
                if (array[i] > value) {
                    limit = array[i - 1];
                    break;
                }
                limit = 15;
            }
        }
        return limit;
    }

    @Override
    public int setVideoResolution(int width, int height, int frameRate, int bitrate) {
        OnerLogUtil.i(TAG, String.format("set video resolution, width:%d, height:%d, frameRate:%d, bitrate:%d", width, height, frameRate, bitrate));
        // The frame rate is snapped down to a supported rate, for example 20 becomes 15. The
        // bitrate is passed through, and orientation is adaptive, unlike the fixed modes of
        // setVideoProfile.
        int ret = mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(width, height,
                getFrameRate(frameRate), bitrate, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
        OnerReport.sdkRtcAPICall(ret, String.format("width:%d, height:%d, frameRate:%d, bitrate:%d", width, height, frameRate, bitrate), "setVideoResolution");
        return ret;
    }

    @Override
    public int setClientRole(OnerDefines.ClientRole role) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine set client role:%s", role));
        // Stays -1 for an unmatched role, with no SDK call.
        int ret = -1;
        switch (role) {
            case CLIENT_ROLE_BROADCASTER: {
                // Broadcaster maps to SDK role 1.
                ret = mRtcEngine.setClientRole(1);
                break;
            }

            case CLIENT_ROLE_AUDIENCE:
            // Both audience kinds map to SDK role 2; the silent variant gets no separate treatment
            // here.
            case CLIENT_ROLE_AUDIENCE_SILENT: {
                ret = mRtcEngine.setClientRole(2);
                break;
            }

            default: {
                OnerLogUtil.w(TAG, "agora rtc engine error client role");
                break;
            }
        }

        OnerReport.sdkRtcAPICall(ret, "clientRole:" + role.name(), "setClientRole");
        return ret;
    }


    @Override
    public int joinChannel(String token, String channelName, String optionalInfo, String optionalUid) {
        // A second join while in the room returns 0 without calling the SDK, so callers cannot
        // tell it from a successful join by the return value.
        if (mState != StateEnum.IDLE) {
            OnerLogUtil.i(TAG, "user:" + optionalUid + " join channel:" + channelName + " when state is not idle");
            return 0;
        }
        OnerLogUtil.i(TAG, String.format("agora rtc engine join chnannel channelName:%s ,optionalInfo:%s ,optionalUid:%s", channelName, optionalInfo, optionalUid));
        mJoinChannelStartTime = System.currentTimeMillis();
        mUserId = optionalUid;

        // The report's state is cleared before the new local id is stored in it.
        OnerStreamStasticsReport.clear();

        OnerStreamStasticsReport.mUserId = optionalUid;

        // The state moves to IN_ROOM before the SDK join, whatever the SDK call returns.
        mState = StateEnum.IN_ROOM;
        // Seeds the local user at volume 0 so the collector includes the local user from the
        // start.
        mAudioVolumeInfoMap.put(mUserId, 0);
        mExtSourceRender.setJoinChannelTime(mJoinChannelStartTime);

        // The account-callback parameter and the local account registration come before the
        // account-based join, so the SDK can map this account to a uid.
        mRtcEngine.setParameters("{\"rtc.sync_user_account_callback\": true}");
        mRtcEngine.registerLocalUserAccount(mAppId, mUserId);

        // optionalUid serves as the SDK user account; optionalInfo is only logged and reported.
        int ret = mRtcEngine.joinChannelWithUserAccount(token, channelName, optionalUid);

        OnerReport.joinRoom(ret);

        // The local user joins the report's user list on the worker, like remote users in
        // onUserJoined.
        OnerThreadpool.postToWorker(() -> {
            OnerStreamStasticsReport.userList.add(optionalUid);
        });

        OnerReport.sdkRtcAPICall(ret, String.format("channelName:%s, optionalInfo:%s, optionalUid:%s", channelName, optionalInfo, optionalUid), "joinChannel");

        // The listener sends render-state changes from the manager to the handler as remote video
        // state changes.
        mVideoRenderManager.registerListener(mVideoStateListener);

        // The static flags are set to true before each reporter is created and started.
        OnerStreamStasticsReport.isReport = true;
        OnerStreamStasticsReport streamStasticsReport = new OnerStreamStasticsReport(mContext);
        streamStasticsReport.reportStreamStats();
        CpuCollector.isReport = true;
        CpuCollector cpuCollector = new CpuCollector();
        cpuCollector.reportCpuMonitor();
        return ret;
    }

    @Override
    public void leaveChannel() {
        OnerLogUtil.i(TAG, "agora rtc engine leave channel");
        int ret = 0;
        // The SDK leave runs only when an engine exists and the state is IN_ROOM; otherwise 0 is
        // reported.
        if (mRtcEngine != null && mState == StateEnum.IN_ROOM) {
            ret = mRtcEngine.leaveChannel();
        }
        OnerReport.sdkRtcAPICall(ret, "", "leaveChannel");
        // Everything after this runs whether or not the SDK leave ran, so local state is reset
        // even when the engine is missing.
        mState = StateEnum.IDLE;

        // Detaches the external-source renderer before notifying the wrapper of the leave.
        mExtSourceRender.setVideoRender(null);
        mExtSourceRender.onLeaveChannel();
        mAudioVolumeInfoMap.clear();
        resetData();
        // Report clearing runs on the worker, after any report updates already queued there.
        OnerThreadpool.postToWorker(() -> {
            OnerStreamStasticsReport.clear();
            OnerStreamStasticsReport.offStatus();
        });
    }

    @Override
    public void setLogFile(String folder) {
        // The SDK log file is named inside the given folder, for example folder /data/logs gives
        // /data/logs/agoraSDK.log.
        String filePath = folder + File.separator + "agoraSDK.log";
        OnerLogUtil.i(TAG, String.format("agora rtc engine set log file filePath:%s", filePath));
        int ret = mRtcEngine.setLogFile(filePath);
        OnerReport.sdkRtcAPICall(ret, String.format("filePath:%s", filePath), "setLogFile");
    }

    @Override
    public void setLogFilter(OnerDefines.LogFilter filter) {

    }

    @Override
    public void setLoggerMessageLevel(OnerDefines.OnerRtcLogLevel level) {
        OnerLogUtil.i(TAG, "agora rtc engine set log level");
        // The Oner level is converted by AgoraRtcLogLevelUtils before it reaches the SDK filter.
        int ret = mRtcEngine.setLogFilter(AgoraRtcLogLevelUtils.getAgoraLogLevel(level));
        OnerReport.sdkRtcAPICall(ret, "", "setLoggerMessageLevel");
    }

    @Override
    public void enableVideo() {
        OnerLogUtil.i(TAG, "agora rtc engine enable video");
        int ret = mRtcEngine.enableVideo();
        // The render manager is updated whatever the SDK call returned; disableVideo does the same
        // with false.
        mVideoRenderManager.setEnableVideo(true);
        OnerReport.sdkRtcAPICall(ret, "", "enableVideo");
    }

    @Override
    public void disableVideo() {
        OnerLogUtil.i(TAG, "agora rtc engine disable video");
        int ret = mRtcEngine.disableVideo();
        mVideoRenderManager.setEnableVideo(false);
        OnerReport.sdkRtcAPICall(ret, "", "disableVideo");
    }

    @Override
    public int setupLocalVideo(OnerVideoCanvas onerVideoCanvas) {
        OnerLogUtil.i(TAG, "agora rtc engine setup local video uid:" + onerVideoCanvas.uid
                + "view:" + onerVideoCanvas.textureView);
        int ret = 0;
        // A canvas without a view clears the SDK's own local view before this method installs its
        // own renderer.
        VideoCanvas local = new VideoCanvas(null);
        mRtcEngine.setupLocalVideo(local);
        // Only mirror mode 1 mirrors; 0 and 2 render unmirrored.
        boolean mirror = (mMirrorMode == 1);
        // With an external source the new renderer is fed by mExtSourceRender from
        // pushExternalVideoFrame and is not installed as the SDK's local renderer.
        if (mUseExtSource) {
            if (onerVideoCanvas.surfaceView != null) {
                AgoraRenderTool videoRender = new AgoraRenderTool(onerVideoCanvas.surfaceView, mUserId, false);
                // The old renderer is detached before the new one is initialised and attached, so
                // frames never reach a renderer that has not been initialised.
                mExtSourceRender.setVideoRender(null);
                videoRender.init(mAgoraEglBase.getEglBaseContext());
                // The renderer is stored under mUserId as it is at call time, so calling this
                // before joinChannel keys it under the field's initial value.
                mVideoRenderManager.put(mUserId, videoRender);
                videoRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
                videoRender.setPixelFormat(MediaIO.PixelFormat.I420);
                videoRender.setMirror(mirror);
                mExtSourceRender.setVideoRender(videoRender);
                mLocalRenderTool = new WeakReference<>(videoRender);
            } else {
                // This branch is taken whenever surfaceView is null; textureView is used without a
                // null check.
                AgoraRenderTool videoRender = new AgoraRenderTool(onerVideoCanvas.textureView, mUserId, false);
                mExtSourceRender.setVideoRender(null);
                videoRender.init(mAgoraEglBase.getEglBaseContext());
                mVideoRenderManager.put(mUserId, videoRender);
                videoRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
                videoRender.setPixelFormat(MediaIO.PixelFormat.I420);
                videoRender.setMirror(mirror);
                mExtSourceRender.setVideoRender(videoRender);
                mLocalRenderTool = new WeakReference<>(videoRender);
            }
        } else {
            if (onerVideoCanvas.surfaceView != null) {
                AgoraRenderTool videoRender = new AgoraRenderTool(onerVideoCanvas.surfaceView, mUserId, false);
                // The SDK's previous local renderer is cleared before the new one is built.
                mRtcEngine.setLocalVideoRenderer(null);
                videoRender.init(mAgoraEglBase.getEglBaseContext());
                mVideoRenderManager.put(mUserId, videoRender);
                videoRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
                videoRender.setPixelFormat(MediaIO.PixelFormat.I420);
                videoRender.setMirror(mirror);
                // Only the SDK renderer path binds to local video and gets the join time and
                // handler reference.
                videoRender.bind2LocalVideo(true);
                videoRender.setJoinChannelTime(mJoinChannelStartTime);
                videoRender.setOnerHandlerRef(mOnerHandler);
                ret = mRtcEngine.setLocalVideoRenderer(videoRender);
                mLocalRenderTool = new WeakReference<>(videoRender);
            } else {
                AgoraRenderTool videoRender = new AgoraRenderTool(onerVideoCanvas.textureView, mUserId, false);
                mRtcEngine.setLocalVideoRenderer(null);
                videoRender.init(mAgoraEglBase.getEglBaseContext());
                mVideoRenderManager.put(mUserId, videoRender);
                videoRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
                videoRender.setPixelFormat(MediaIO.PixelFormat.I420);
                videoRender.setMirror(mirror);
                videoRender.bind2LocalVideo(true);
                videoRender.setJoinChannelTime(mJoinChannelStartTime);
                videoRender.setOnerHandlerRef(mOnerHandler);
                ret = mRtcEngine.setLocalVideoRenderer(videoRender);
                mLocalRenderTool = new WeakReference<>(videoRender);
            }
        }
        // The SDK result is reported, while the method returns 0; on the external-source path ret
        // stays 0 because no SDK renderer is installed.
        OnerReport.sdkRtcAPICall(ret, "", "setupLocalVideo");
        return 0;
    }

    @Override
    public int setupRemoteVideo(OnerVideoCanvas onerVideoCanvas) {
        OnerLogUtil.i(TAG, "agora rtc engine setup remote video uid:" + onerVideoCanvas.uid
                + "view:" + onerVideoCanvas.textureView);
        int ret = 0;
        // The account is converted with an SDK lookup, so the SDK must already know this account
        // for the right uid to be used.
        int intUserId = getUserIdFromStringToInt(onerVideoCanvas.uid);
        // The existing renderer is cleared first; if the canvas has no surfaceView, textureView or
        // surface, the method ends with none installed and returns 0.
        mRtcEngine.setRemoteVideoRenderer(intUserId, null);
        // View kinds are tried in the order surfaceView, textureView, raw surface; only the first
        // non-null one is used.
        if (onerVideoCanvas.surfaceView != null) {
            AgoraRenderTool videoRender = new AgoraRenderTool(onerVideoCanvas.surfaceView, onerVideoCanvas.uid, true);
            mVideoRenderManager.put(onerVideoCanvas.uid, videoRender);
            videoRender.init(mAgoraEglBase.getEglBaseContext());
            videoRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            videoRender.setPixelFormat(MediaIO.PixelFormat.I420);
            videoRender.setMirror(false);
            ret = mRtcEngine.setRemoteVideoRenderer(intUserId, videoRender);
        } else if (onerVideoCanvas.textureView != null) {
            AgoraRenderTool videoRender = new AgoraRenderTool(onerVideoCanvas.textureView, onerVideoCanvas.uid, true);
            mVideoRenderManager.put(onerVideoCanvas.uid, videoRender);
            videoRender.init(mAgoraEglBase.getEglBaseContext());
            videoRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            videoRender.setPixelFormat(MediaIO.PixelFormat.I420);
            videoRender.setMirror(false);
            videoRender.bind2LocalVideo(false);
            ret = mRtcEngine.setRemoteVideoRenderer(intUserId, videoRender);
        } else if (onerVideoCanvas.surface != null) {
            AgoraRenderTool videoRender = new AgoraRenderTool(onerVideoCanvas.surface, onerVideoCanvas.uid, true);
            mVideoRenderManager.put(onerVideoCanvas.uid, videoRender);
            videoRender.init(mAgoraEglBase.getEglBaseContext());
            videoRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            videoRender.setPixelFormat(MediaIO.PixelFormat.I420);
            videoRender.setMirror(false);
            videoRender.bind2LocalVideo(false);
            ret = mRtcEngine.setRemoteVideoRenderer(intUserId, videoRender);
        }
        OnerReport.sdkRtcAPICall(ret, "uid:" + onerVideoCanvas.uid, "setupRemoteVideo");
        return ret;
    }

    @Override
    public int setLocalRenderMode(OnerDefines.RenderMode renderMode) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine set local render mode:%s", renderMode));
        int ret = -1;
        // Hidden, fit and adaptive map to SDK render modes 1, 2 and 3; any other value leaves ret
        // at -1.
        switch (renderMode) {
            case RENDER_MODE_HIDDEN:
                ret = mRtcEngine.setLocalRenderMode(1);
                break;
            case RENDER_MODE_FIT:
                ret = mRtcEngine.setLocalRenderMode(2);
                break;
            case RENDER_MODE_ADAPTIVE:
                ret = mRtcEngine.setLocalRenderMode(3);
                break;
            default:
                OnerLogUtil.w(TAG, "error render mode");
                break;
        }
        OnerReport.sdkRtcAPICall(ret, "mode:" + renderMode.name(), "setLocalRenderMode");
        return ret;
    }

    @Override
    public int setRemoteRenderMode(String user, OnerDefines.RenderMode renderMode) {
        OnerLogUtil.i(TAG, String.format(Locale.US, "agora rtc engine set remote render uid:%s mode:%s", user, renderMode));
        int ret = -1;

        // The account is converted through the SDK before the mode is applied to that uid.
        int intUserId = getUserIdFromStringToInt(user);
        switch (renderMode) {
            case RENDER_MODE_HIDDEN:
                ret = mRtcEngine.setRemoteRenderMode(intUserId, 1);
                break;
            case RENDER_MODE_FIT:
                ret = mRtcEngine.setRemoteRenderMode(intUserId, 2);
                break;
            case RENDER_MODE_ADAPTIVE:
                ret = mRtcEngine.setRemoteRenderMode(intUserId, 3);
                break;
            default:
                OnerLogUtil.w(TAG, "error render mode");
                break;

        }
        OnerReport.sdkRtcAPICall(ret, "mode:" + renderMode.name(), "setRemoteRenderMode");
        return ret;
    }

    @Override
    public void enableAutoSubscribe(boolean enabled) {

    }

    @Override
    public void enableSendDualStream(boolean enabled) {
        OnerLogUtil.i(TAG, "enableSendDualStream");
        if (mRtcEngine == null) {
            return;
        }
        int result = 0;
        // Only enabling calls the SDK; passing false changes nothing and reports 0.
        if (enabled) {
            // The audio parameter is set before dual-stream mode is turned on.
            mRtcEngine.setParameters("{\"che.audio.live_for_comm\": true}");
            result = mRtcEngine.enableDualStreamMode(true);
        }
        OnerReport.sdkRtcAPICall(result, "enable:" + enabled, "enableSendDualStream");
    }

    @Override
    public void enableRecvDualStream(boolean enabled) {
        OnerLogUtil.i(TAG, "enableRecvDualStream");
        if (mRtcEngine == null) {
            return;
        }
        // No SDK call; the request is only reported.
        OnerReport.sdkRtcAPICall(0, "enable:" + enabled, "enableRecvDualStream");
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int type) {
        OnerLogUtil.i(TAG, "setRemoteDefaultVideoStreamType");
        if (mRtcEngine == null) {
            return -1;
        }
        // The stream type is passed to the SDK unchanged.
        int ret = mRtcEngine.setRemoteDefaultVideoStreamType(type);
        OnerReport.sdkRtcAPICall(ret, "type:" + type, "setRemoteDefaultVideoStreamType");

        return ret;
    }

    @Override
    public int setRemoteVideoStream(String user, int type) {
        OnerLogUtil.i(TAG, "setRemoteVideoStream");
        if (mRtcEngine == null) {
            return -1;
        }
        int intUserId = getUserIdFromStringToInt(user);
        // The account is converted to an SDK uid first; the type value is passed on unchanged.
        int ret = mRtcEngine.setRemoteVideoStreamType(intUserId, type);
        OnerReport.sdkRtcAPICall(ret, "uid:" + user + ", type:" + type, "setRemoteVideoStream");
        return ret;
    }

    @Override
    public void setApiServer(String[] apiServers) {

    }

    @Override
    public void setApiServerHost(String[] apiHosts, String sdkServer) {

    }

    /**
     * @param width    宽
     * @param height   高
     * @param fps      帧率
     * @param bitrates 码率
     */
    @Override
    public void setVideoLowStreamResolution(int width, int height, int fps, int bitrates) {
        OnerLogUtil.i(TAG, "setVideoLowStreamResolution");
        if (mRtcEngine == null) {
            return;
        }
        /**
         * "che.video.lowBitRateStreamParameter":{"width":160,"height":120,"frameRate":10,"bitRate":50}
         */
        String jsonStr = String.format(Locale.US,
                "{\"che.video.lowBitRateStreamParameter\":" +
                        "{\"width\":%d," +
                        "\"height\":%d," +
                        "\"frameRate\":%d," +
                        "\"bitRate\":%d}" +
                        "}",
                width, height, fps, bitrates);

        int ret = mRtcEngine.setParameters(jsonStr);
        // Only the report string uses the default locale; the SDK parameter above uses Locale.US.
        OnerReport.sdkRtcAPICall(ret, String.format(Locale.getDefault(), "width:%d, height:%d, frameRate:%d, bitrate:%d", width, height, fps, bitrates), "setVideoLowStreamResolution");
    }

    @Override
    public void setVideoEncoderMode(boolean disable3A) {

    }

    @Override
    public TextureView CreateTextureRenderView(Context context) {
        // Returns null; this engine does not create texture render views, so callers need
        // CreateRenderView instead.
        return null;
    }

    @Override
    public SurfaceView CreateRenderView(Context context, String renderType) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine create render view context:%s renderType:%s", context.hashCode(), renderType));
        // The SurfaceView comes from the SDK's own factory; only the context's hash code is
        // logged.
        SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
        OnerReport.sdkRtcAPICall(0, String.format("context:%s, rendType:%s", context.toString(), renderType), "CreateRenderView_ed");
        return surfaceView;
    }

    @Override
    public void enableAudio() {
        OnerLogUtil.i(TAG, "agora rtc engine enable audio");
        int ret = mRtcEngine.enableAudio();
        OnerReport.sdkRtcAPICall(ret, "", "enableAudio");
    }

    @Override
    public void disableAudio() {
        OnerLogUtil.i(TAG, "agora rtc engine disable audio");
        int ret = mRtcEngine.disableAudio();
        OnerReport.sdkRtcAPICall(ret, "", "disableAudio");
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine local audio enableLocalAudio:%b", enabled));
        int ret = mRtcEngine.enableLocalAudio(enabled);
        // The SDK's return value is reported and not returned; the other void audio toggles here
        // work the same way.
        OnerReport.sdkRtcAPICall(ret, String.format("enableLocalAudio：%b", enabled), "enableLocalAudio");
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine mute local audio stream isMuteLocalAudioStream:%b", muted));
        int ret = mRtcEngine.muteLocalAudioStream(muted);
        OnerReport.sdkRtcAPICall(ret, "mute:" + muted, "muteLocalAudioStream");
    }

    @Override
    public void muteRemoteAudioStream(String uid, boolean muted) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine mute remote audio stream uid:%s muted:%b", uid, muted));

        int intUserId = getUserIdFromStringToInt(uid);
        // The account is converted through the SDK before the mute is applied to that uid.
        int ret = mRtcEngine.muteRemoteAudioStream(intUserId, muted);
        OnerReport.sdkRtcAPICall(ret, String.format("uid:%s, muted:%b", uid, muted), "muteRemoteAudioStream");
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean muted) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine mute all remote audio streams muted:%b", muted));
        int ret = mRtcEngine.muteAllRemoteAudioStreams(muted);
        OnerReport.sdkRtcAPICall(ret, String.format("muted:%b", muted), "muteAllRemoteAudioStreams");
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine set default mute all remote audio streams muted:%b", muted));
        // The SDK's return value is not captured, so 0 is reported whatever happened.
        mRtcEngine.setDefaultMuteAllRemoteAudioStreams(muted);
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", muted), "setDefaultMuteAllRemoteAudioStreams");
    }

    /**
     * interval is in milliseconds. A value above 0 starts the local collector at the same period
     * as the SDK reports. A value of 0 or less schedules nothing. Each call first stops the
     * previous collector. smooth is passed to the SDK unchanged.
     */
    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        // The old executor is shut down but the field keeps its reference when the new interval is
        // 0 or less; destroy then shuts it down again.
        if (mStreamExecutor != null) {
            mStreamExecutor.shutdown();
        }
        if (interval > 0) {
            // The first run comes one interval after this call and the next ones every interval;
            // for example 300 runs at 300, 600, 900 ms and so on.
            mStreamExecutor = Executors.newScheduledThreadPool(1);
            mStreamExecutor.scheduleAtFixedRate(mAudioVolumeCollector, interval, interval, TimeUnit.MILLISECONDS);
        }
        OnerLogUtil.i(TAG, String.format("agora rtc engine enable audio volume indication interval:%d, smooth:%d", interval, smooth));
        // The third SDK argument is fixed at false.
        int ret = mRtcEngine.enableAudioVolumeIndication(interval, smooth, false);
        OnerReport.sdkRtcAPICall(ret, String.format("interval:%d, smooth:%d", interval, smooth), "enableAudioVolumeIndication");
        return ret;
    }

    @Override
    public void startPreview() {
        OnerLogUtil.i(TAG, "agora rtc engine start preview");
        int ret = mRtcEngine.startPreview();
        OnerReport.sdkRtcAPICall(ret, "", "startPreview");
    }

    @Override
    public void stopPreview() {
        OnerLogUtil.i(TAG, "agora rtc engine engine stop preview");
        int ret = mRtcEngine.stopPreview();
        OnerReport.sdkRtcAPICall(ret, "", "stopPreview");
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine enable local video enabled:%b", enabled));
        int ret = mRtcEngine.enableLocalVideo(enabled);
        OnerReport.sdkRtcAPICall(ret, String.format("enabled:%b", enabled), "enableLocalVideo");
        return ret;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine mute local video stream muted:%b", muted));
        int ret = mRtcEngine.muteLocalVideoStream(muted);
        OnerReport.sdkRtcAPICall(ret, String.format("muted:%b", muted), "muteLocalVideoStream");
        return ret;
    }

    @Override
    public int muteRemoteVideoStream(String uid, boolean muted) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine mute remote video stream uid:%s, muted:%b", uid, muted));
        int intUserId = getUserIdFromStringToInt(uid);
        int ret = mRtcEngine.muteRemoteVideoStream(intUserId, muted);
        // The render manager's per-user mute flag is updated whatever the SDK returns.
        mVideoRenderManager.setMuteUserVideo(uid, muted);
        OnerReport.sdkRtcAPICall(ret, String.format("uid:%s, muted:%b", uid, muted), "muteRemoteVideoStream");
        return ret;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine mute all remote video streams muted:%b", muted));
        int ret = mRtcEngine.muteAllRemoteVideoStreams(muted);
        // Muting all remote streams and the default mute below both set the same all-video flag in
        // the render manager.
        mVideoRenderManager.setMuteAllVideo(muted);
        OnerReport.sdkRtcAPICall(ret, String.format("muted:%b", muted), "muteAllRemoteVideoStreams");
        return ret;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine set default mute all remote video streams muted:%b", muted));
        int ret = mRtcEngine.setDefaultMuteAllRemoteVideoStreams(muted);
        mVideoRenderManager.setMuteAllVideo(muted);
        OnerReport.sdkRtcAPICall(ret, String.format("muted:%b", muted), "setDefaultMuteAllRemoteVideoStreams");
        return ret;
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine set default audio route to speaker phone defaultToSpeaker:%b", defaultToSpeaker));
        int ret = mRtcEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
        OnerReport.sdkRtcAPICall(ret, String.format("defaultToSpeaker:%b", defaultToSpeaker), "setDefaultAudioRoutetoSpeakerphone");
        return ret;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine set enable speaker phone enabled:%b", enabled));
        int ret = mRtcEngine.setEnableSpeakerphone(enabled);
        OnerReport.sdkRtcAPICall(ret, String.format("enabled:%b", enabled), "setEnableSpeakerphone");
        return ret;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        boolean ret = false;
        // Without an engine the result is false, and the query is still reported.
        if (mRtcEngine != null) {
            ret = mRtcEngine.isSpeakerphoneEnabled();
        }
        OnerReport.sdkRtcAPICall(0, "isSpeakerphoneEnabled:" + ret, "isSpeakerphoneEnabled");
        return ret;
    }

    @Override
    public void setExternalVideoSource(boolean enabled, boolean useTexture, boolean pushMode, boolean useTextureOut) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine set external video source enabled:%b, useTexture:%b, pushMode:%b", enabled, useTexture, pushMode));
        // The flags are stored before the SDK call; mUseExtSource steers later setupLocalVideo
        // calls and mUseTexture is returned by isUseTexture.
        mUseExtSource = enabled;
        mUseTexture = useTexture;
        // useTextureOut is not passed to the SDK; it appears only in the report.
        mRtcEngine.setExternalVideoSource(enabled, useTexture, pushMode);
        OnerReport.sdkRtcAPICall(0, String.format("enable:%b, useTexture:%b, pushMode:%b, needRender:%b", enabled, useTexture, pushMode, useTextureOut), "setExternalVideoSource");
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        // The URL and transcoding flag are passed to the SDK unchanged.
        int ret = mRtcEngine.addPublishStreamUrl(url, transcodingEnabled);
        OnerReport.sdkRtcAPICall(ret, String.format("url:%s, transcodingEnabled:%b", url, transcodingEnabled), "addPublishStreamUrl");
        return ret;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        int ret = mRtcEngine.removePublishStreamUrl(url);
        OnerReport.sdkRtcAPICall(ret, String.format("url:%s", url), "removePublishStreamUrl");
        return ret;
    }

    @Override
    public int setLiveTranscoding(OnerLiveTranscoding transcoding) {
        // The Oner transcoding settings are converted to the SDK type before the call.
        int ret = mRtcEngine.setLiveTranscoding(OnerAgoraLiveTranscoding.getAgoraLiveTranscoding(transcoding));
        OnerReport.sdkRtcAPICall(ret, "", "setLiveTranscoding");
        return ret;
    }

    @Override
    public int switchCamera() {
        OnerLogUtil.i(TAG, "agora rtc engine switch camera");
        int ret = mRtcEngine.switchCamera();
        OnerReport.sdkRtcAPICall(ret, "", "switchCamera");
        return ret;
    }

    @Override
    public int setParameters(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObject.getJSONArray("agora");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String para = jsonArray.get(i).toString();
                    // SDK return values are ignored; the method returns 0 whenever it returns
                    // normally.
                    mRtcEngine.setParameters(para);
                }
            }
        } catch (JSONException jsonException) {
            OnerLogUtil.d(TAG, jsonException.toString());
        }
        OnerReport.sdkRtcAPICall(0, "parameters:" + jsonStr, "setParameters");
        return 0;
    }

    @Override
    public boolean pushExternalVideoFrame(OnerVideoFrame onerVideoFrame) {
        // The frame goes to the local preview first and is then pushed to the SDK; the Oner frame
        // is converted separately for each.
        mExtSourceRender.renderVideoFrame(OnerAgoraVideoFrame.getAgoraVideoFrame(onerVideoFrame));
        if (mRtcEngine != null) {
            return mRtcEngine.pushExternalVideoFrame(OnerAgoraVideoFrame.getAgoraVideoFrame(onerVideoFrame));
        }
        return false;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        int ret = mRtcEngine.enableInEarMonitoring(enabled);
        OnerReport.sdkRtcAPICall(ret, String.format("enbaled:%b", enabled), "enableInEarMonitoring");
        return ret;
    }

    @Override
    public void setOnDestroyCompletedCallback(final Runnable r) {
        // Run at the end of destroy.
        this.mOnDestroyCompletedCallback = r;
    }

    /**
     * Registered with mVideoRenderManager in joinChannel; forwards render state changes as remote
     * video state changes.
     */
    private IVideoStateManager.VideoStateListener mVideoStateListener = new IVideoStateManager.VideoStateListener() {
        @Override
        public void onVideoStateChanged(String uid, int state) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteVideoStateChanged(uid, state);
            }
        }
    };

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        // Returns -1 without an engine, as do stopAudioMixing and adjustRecordingSignalVolume.
        if (mRtcEngine == null) {
            return -1;
        }
        int ret = mRtcEngine.startAudioMixing(filePath, loopback, replace, cycle);
        OnerReport.sdkRtcAPICall(ret, String.format("file:%s, lookback:%b, replace:%b, cycle:%d", filePath, loopback, replace, cycle), "startAudioMixing");
        return ret;
    }

    @Override
    public int stopAudioMixing() {
        if (mRtcEngine == null) {
            return -1;
        }
        int ret = mRtcEngine.stopAudioMixing();
        OnerReport.sdkRtcAPICall(ret, "", "stopAudioMixing");
        return ret;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        if (mRtcEngine == null) {
            return -1;
        }
        int ret = mRtcEngine.adjustRecordingSignalVolume(volume);
        OnerReport.sdkRtcAPICall(ret, "volume:" + volume, "adjustRecordingSignalVolume");
        return ret;
    }

    @Override
    public int setLocalVideoMirrorMode(OnerDefines.MirrorMode mirrorMode) {
        OnerLogUtil.i(TAG, String.format("agora rtc engine set Local Video Mirror Mode mode:%s", mirrorMode.toString()));
        // The mode is stored even when no local renderer exists, so a later setupLocalVideo picks
        // it up.
        mMirrorMode = getMirrorMode(mirrorMode);
        AgoraRenderTool localRenderTool = mLocalRenderTool != null ? mLocalRenderTool.get() : null;
        if (localRenderTool != null) {
            localRenderTool.setMirror(mMirrorMode == 1);
            OnerReport.sdkRtcAPICall(0, String.format("mode:%s", mirrorMode.name()), "setLocalVideoMirrorMode");
        } else {
            // Reports -1 when the renderer is not set up or has been collected, yet the method
            // returns 0.
            OnerReport.sdkRtcAPICall(-1, "local render tool is null", "setLocalVideoMirrorMode");
        }
        return 0;
    }

    /**
     * Throttles each warning code to one forward per 60 seconds. Example: code 104 at 0 s is
     * forwarded, at 30 s dropped, at 61 s forwarded and the time reset to 61 s.
     */
    public boolean needReportOnWarning(String warning) {
        Long lastCallbackTime = mAgoraOnWarningMap.get(warning);
        Long now = System.currentTimeMillis();
        //第一次
        if (lastCallbackTime == null) {
            mAgoraOnWarningMap.put(warning, now);
            return true;
        }
        //超过间隔时间
        else if (now - lastCallbackTime >= 60 * 1000) {
            mAgoraOnWarningMap.put(warning, now);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Open maps to 1, close to 2, anything else to 0; the values are compared with 1 in
     * setupLocalVideo and setLocalVideoMirrorMode.
     */
    private int getMirrorMode(OnerDefines.MirrorMode mirrorMode) {
        int ret = 0;
        switch (mirrorMode) {
            case OPEN_MIRROR_MODE:
                ret = 1;
                break;
            case CLOSE_MIRROR_MODE:
                ret = 2;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Shared by leaveChannel and destroy; the render manager unregisters and releases its render
     * tools.
     */
    private void resetData() {
        mVideoRenderManager.unregister();
        mVideoRenderManager.releaseRenderTool();
    }

    /**
     * uid 0 stands for the local user and returns mUserId without asking the SDK. Otherwise the
     * SDK fills the UserInfo; without an engine the fresh UserInfo's account field is returned as
     * constructed.
     */
    public String getUserIdFromIntToString(int intUserId) {
        io.agora.rtc.models.UserInfo userInfo = new io.agora.rtc.models.UserInfo();
        if (intUserId == 0) {
            return mUserId;
        } else if (mRtcEngine != null) {
            mRtcEngine.getUserInfoByUid(intUserId, userInfo);
        }
        return userInfo.userAccount;
    }

    /**
     * Reverse of the lookup above: the SDK fills the uid for a known account; without an engine,
     * or for an account the SDK leaves unfilled, the fresh UserInfo's uid field is returned as
     * constructed.
     */
    private int getUserIdFromStringToInt(String stringUserId) {
        io.agora.rtc.models.UserInfo userInfo = new io.agora.rtc.models.UserInfo();
        if (mRtcEngine != null) {
            mRtcEngine.getUserInfoByUserAccount(stringUserId, userInfo);
        }
        return userInfo.uid;
    }

    @Override
    public String getName() {
        // Fixed identifier for this engine implementation.
        return "agora";
    }

    /**
     * Per-account join and publish flags kept in a plain HashMap, with entries created when first
     * asked for.
     */
    private class UserStreamPublishStatistic {
        HashMap<String, UserInfo> userInfoMap = new HashMap<>();

        /**
         * Get-or-create: any read adds a default entry for an unknown key.
         */
        public UserInfo getUserInfo(String key) {
            UserInfo userInfo = userInfoMap.get(key);
            if (userInfo == null) {
                userInfo = new UserInfo();
                userInfoMap.put(key, userInfo);
            }
            return userInfo;
        }


        public void onUserLeave(String key) {
            getUserInfo(key).onLeave();
            // The report's user list is updated on the worker, as in the engine's own join and
            // offline callbacks.
            OnerThreadpool.postToWorker(() -> OnerStreamStasticsReport.userList.remove(key));
        }

        public void onUserJoin(String key) {
            getUserInfo(key).onJoin();
            OnerThreadpool.postToWorker(() -> OnerStreamStasticsReport.userList.add(key));
        }

        public void setPublishStream(String key, boolean isPublished) {
            // Writes the engine-wide isUserPublishAudio flag, which onRtcStats also uses as its
            // edge flag, not a per-user field.
            getUserInfo(key).setPublishAudio(isPublished);
        }

        public boolean getUserPublishStream(String key) {
            return getUserInfo(key).isUserPublishStream;
        }

        /**
         * onLeave clears both flags; onJoin only sets the joined flag.
         */
        private class UserInfo {
            private boolean isUserJoined;
            public boolean isUserPublishStream;

            void onLeave() {
                isUserJoined = false;
                isUserPublishStream = false;
            }

            void onJoin() {
                isUserJoined = true;
            }

            void setPublishAudio(boolean isUserPublishAudio) {
                AgoraRtcEngine.this.isUserPublishAudio = isUserPublishAudio;
            }
        }
    }
}
