/*
 * Presents the public engine API as a front that picks a concrete RTC sub-engine at run time and
 * forwards calls to it. Most calls are posted to a worker thread. There they log, report the call,
 * cache the value in the shared OnerEngineData and pass it on if an engine exists. configureEngine
 * asks for a provider over HTTP and over signaling, and the answer creates or replaces mRtcEngine
 * and hands it the cache. A state field (IDLE, CONFIGURE, IN_ROOM, UPDATE_PROVIDER) decides how
 * each provider answer, join and provider-update event is handled.
 */
package com.ss.video.rtc.oner.onerengineimpl;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.Engine;
import com.ss.video.rtc.oner.engine.RtcEngineFactory;
import com.ss.video.rtc.oner.engine.RtcProvider;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.LogReportEvent;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SdkErrorEvent;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.event.UpdateRtcProviderResultEvent;
import com.ss.video.rtc.oner.event.WebSocketEvent;
import com.ss.video.rtc.oner.feedback.FeedbackManager;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandler;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.report.OnerOneClickHelpOption;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.signaling.HttpRequestController;
import com.ss.video.rtc.oner.signaling.OnerSignalingController;
import com.ss.video.rtc.oner.utils.OnerContextManager;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.RtcPhoneStateListener;
import com.ss.video.rtc.oner.utils.TokenUtils;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoPreset;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most public methods return at once and do their work in a task posted through
 * OnerThreadpool.postToWorker, so their return value, usually 0, only says the request was queued.
 * Among the calls that run on the caller's thread are getEngineName, getSdkVersion,
 * createRenderView, createTextureRenderView, isSpeakerphoneEnabled, pushExternalVideoFrame,
 * addPublishStreamUrl, removePublishStreamUrl, setLiveTranscoding and setApiServer. The argument
 * checks at the top of configureEngineInternal, setupLocalVideo, setupRemoteVideo and
 * oneClickForHelpWithMessage also run there.
 */
public class OnerEngineImpl extends OnerEngine {
    private String mAppId;
    private Context mContext;
    private OnerSignalingController mSignalingController;
    private Engine mRtcEngine;
    private OnerEngineHandlerProxy mOnerEngineHandlerProxy;
    private OnerEngineInternalEventHandlerProxy mOnerEngineInternalEventHandlerProxy;
    private OnerReportObserver mOnerReportObserver;
    /**
     * Stored by setApiServer and read only in createEngine, so the servers apply to engines
     * created after the call, not to one that already exists.
     */
    private String[] mApiServers;
    /**
     * Used only together with mApiServers: when both are set, createEngine calls setApiServerHost;
     * with servers alone it calls setApiServer.
     */
    private String mSignalingHost;

    /**
     * Raw token given to configureEngine. getRtcService turns it into the token actually sent by
     * passing it, the app id, the channel and the user id to TokenUtils.buildToken.
     */
    private String mToken;
    private String mChannel;
    private String mUserId;
    /**
     * Requested provider name, or null for none. When it is non-empty, isSameChannel also requires
     * mProvider.name to match it.
     */
    private String mSubSdk;
    /**
     * -1 means no level was given, and the serviceLevel key is then left out of the getRTCService
     * message.
     */
    private int mServiceLevel = -1;
    /**
     * Provider chosen by the service answer; its name, app id, room id, user id and token are used
     * to create and join the sub-engine. It is null until the first answer arrives, and code that
     * reads mProvider.name (updateRtcProvider, createEngine, sendJoinRoomSignaling) needs it set.
     */
    private Provider mProvider;

    /**
     * Lifecycle state. It is IDLE until configure, CONFIGURE after it and IN_ROOM after
     * joinChannel. It returns to IDLE on leaveChannel, on doDestroy or when the factory returns
     * null, and onUpdateRtcProviderSuccess turns UPDATE_PROVIDER into IN_ROOM. Retry loops and
     * signaling reports stop as soon as the state is IDLE.
     */
    private StateEnum mState = StateEnum.IDLE;
    /**
     * Shared singleton that holds the cached settings. It is handed to RtcEngineFactory with each
     * new engine and reset in leaveChannel; getRtcService and the help report also read deviceId
     * from it.
     */
    private OnerEngineData mOnerEngineData = OnerEngineData.instance();

    /**
     * Given the room, user and app ids during configure; its host comes from the first API server
     * in setApiServer.
     */
    private FeedbackManager mFeedbackManager = FeedbackManager.newInstance();

    /**
     * Only the feedback request at the end runs on the caller's thread. Everything else, including
     * storing the context and app id, happens in the worker task, so those fields stay null until
     * that task has run.
     */
    public OnerEngineImpl(Context context, String appId, OnerEngineHandler handler) {
        OnerThreadpool.postToWorker(() -> {
            mContext = context;
            OnerContextManager.instance().setContext(context);
            mAppId = appId;

            // Connects the signaling controller and registers it with OnerEventDispatcher;
            // doDestroy later disconnects and unregisters it.
            mSignalingController = new OnerSignalingController();
            mSignalingController.connect();
            OnerEventDispatcher.register(mSignalingController);

            // Wraps the application's handler. Every callback to the app in this class (errors,
            // configure success, log lines, provider-switch stages) goes through this proxy, which
            // also carries the report observer.
            mOnerEngineHandlerProxy = new OnerEngineHandlerProxy(appId, handler);
            mOnerReportObserver = new OnerReportObserver();
            mOnerEngineHandlerProxy.setOnerReportObserver(mOnerReportObserver);
            // From here on, log lines go through mLoggerSink to the app handler; doDestroy sets
            // the sink back to null.
            OnerLogUtil.setLoggerSink(mLoggerSink);

            // The listener is built inside the callback given to RtcPhoneStateListener.register,
            // so mPhoneStateListener stays null until that callback runs. If no TelephonyManager
            // is available, the listener is created but never subscribed to call-state changes.
            RtcPhoneStateListener.register(() -> {
                mPhoneStateListener = new RtcPhoneStateListener(context, this);
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != telephonyManager) {
                    telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            });
            // Registering this object lets its @Subscribe methods receive log, provider-update,
            // reconnect, update-result and error events.
            OnerEventDispatcher.register(this);

            OnerReport.init();
        });

        // Runs synchronously on the caller's thread with the given context and app id, separately
        // from the worker task above.
        mFeedbackManager.requestFeedbackAsync(context, appId);
    }

    /**
     * Tears everything down in one worker task. The state goes to IDLE first, so pending
     * getRTCService retries and signaling reports stop. Then pending HTTP requests, the signaling
     * controller, the sub-engine and the phone listener are released, and the logger sink and
     * event registration are removed.
     */
    public void doDestroy() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "engine destroy");
            OnerReport.sdkOnerAPICall(0, "", "destroy");

            mState = StateEnum.IDLE;
            HttpRequestController.clear();

            if (mSignalingController != null) {
                mSignalingController.disconnect();
                OnerEventDispatcher.unregister(mSignalingController);
                mSignalingController = null;
            }

            if (mRtcEngine != null) {
                mRtcEngine.destroy();
                mRtcEngine = null;
            }
            // Both the listener and the context are needed to reach the TelephonyManager;
            // LISTEN_NONE stops call-state updates before the reference is dropped.
            if (mPhoneStateListener != null && mContext != null) {
                TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != telephonyManager) {
                    telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
                mPhoneStateListener = null;
            }
            mContext = null;
            mAppId = null;
            OnerLogUtil.setLoggerSink(null);

            OnerEventDispatcher.unregister(this);

            // Clears the report session and marks the provider as unset, so later reports carry no
            // provider from this engine.
            OnerReport.setSessionId("");
            OnerReport.setOnerProvider("unset");
        });
    }

    /**
     * Configures with a requested provider name and no service level (-1).
     */
    @Override
    public int configureEngine(String token, String channel, String userID, String subSdk) {
        return configureEngineInternal(token, channel, userID, subSdk, -1);
    }

    /**
     * Configures with a service level and no requested provider.
     */
    @Override
    public int configureEngine(String token, String channel, String userID, int serviceLevel) {
        return configureEngineInternal(token, channel, userID, null, serviceLevel);
    }

    /**
     * Configures with neither a requested provider nor a service level.
     */
    @Override
    public int configureEngine(String token, String channel, String userID) {
        return configureEngineInternal(token, channel, userID, null, -1);
    }

    /**
     * Validates synchronously, then posts the real work. A channel longer than 64 characters fails
     * with error 1211 and -1: 65 characters fails, 64 passes. A return of 0 only means the task
     * was queued; if the state is not IDLE when the task runs, it logs and returns without calling
     * the handler.
     */
    private int configureEngineInternal(String token, String channel, String userID, String subSdk,
        int serviceLevel) {
        if (channel.length() > 64){
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onError(1211);
            }
            return -1;
        }

        if (subSdk != null && RtcProvider.isValidProvider(subSdk)) {
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onError(1208);
            }
            return -1;
        }

        OnerThreadpool.postToWorker(() -> {
            OnerReport.sdkOnerAPICall(0, String.format("token:%s, channel:%s, useId:%s," +
                    " serviceLevel:%d", token, channel, userID, serviceLevel), "configureEngine");

            // Configure is allowed only from IDLE. A second configure without leaveChannel or
            // doDestroy is dropped here on the worker, although the caller has already been given
            // 0.
            if (mState != StateEnum.IDLE) {
                OnerLogUtil.w("OnerEngineImpl", "configure only allowed in IDLE state");
                return;
            }

            mState = StateEnum.CONFIGURE;

            // These values drive getRtcService, the join and leave signaling, isSameChannel and
            // the help report.
            mToken = token;
            mChannel = channel;
            mUserId = userID;
            mSubSdk = subSdk;
            mServiceLevel = serviceLevel;

            mFeedbackManager.sRoomID = mChannel;
            mFeedbackManager.sUserID = mUserId;
            mFeedbackManager.sAppid = mAppId;
            mFeedbackManager.sSdkVersion = "2.7.18";

            OnerReport.setUserId(userID);
            OnerReport.setRoomId(channel);
            OnerReport.setOnerAppId(mAppId);
            OnerReport.setOnerUserId(userID);
            OnerReport.setOnerRoomId(channel);
            OnerReport.setRtcAppId(mAppId);

            // Cleared so that the first service answer after this configure is reported again
            // through reportGetRtcService.
            mIsReportGetRtcServiceState = false;

            // Sends the provider request, whose answer arrives later. As a result,
            // onConfigureEngineSuccess below fires before any engine exists.
            getRtcService();
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onConfigureEngineSuccess();
            }
        });
        return 0;
    }

    @Override
    public String getEngineName() {
        // Runs on the caller's thread and returns an empty string until an engine has been
        // created.
        return mRtcEngine != null ? mRtcEngine.getName() : "";
    }

    @Override
    public void setEngineInternalEventHandler(OnerEngineInternalEventHandler handler) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("set engine internal event handler"));
            OnerReport.sdkOnerAPICall(0, "", "setEngineInternalEventHandler");

            // Kept in a field because createEngine hands it to every engine it creates; until this
            // method runs, that value is null.
            mOnerEngineInternalEventHandlerProxy = new OnerEngineInternalEventHandlerProxy(handler);

            if (mRtcEngine != null) {
                mRtcEngine.setEngineInternalEventHandler(mOnerEngineInternalEventHandlerProxy);
            }
        });
    }

    /**
     * Follows the pattern of most setters: log, report the call, cache the value in
     * mOnerEngineData, then forward it only if an engine exists. mOnerEngineData is passed to
     * RtcEngineFactory.setEngineBeforeJoinChannel with each newly created engine.
     */
    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile profile) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("set channel profile:%s", profile));
            OnerReport.sdkOnerAPICall(0, String.format("{channelProfile:%s}", profile.name()), "setChannelProfile");

            mOnerEngineData.channelProfile = profile;

            if (mRtcEngine != null) {
                mRtcEngine.setChannelProfile(profile);
            }
        });
        return 0;
    }

    /**
     * A video profile and a custom resolution exclude each other in the cache. Setting the profile
     * clears videoPreset, and setVideoResolution clears videoProfile, so only the more recent of
     * the two is kept.
     */
    @Override
    public int setVideoProfile(OnerVideoProfile.VideoProfile profile, boolean swapWidthAndHeight) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl",
                    String.format("set video profile:%s swapWidthAndHeight:%b", profile, swapWidthAndHeight));
            OnerReport.sdkOnerAPICall(0, String.format("{videolProfile:%s,swapWH:%b}",
                    profile.name(), swapWidthAndHeight), "setVideoProfile");

            mOnerEngineData.videoProfile = profile;
            mOnerEngineData.swapWidthAndHeight = swapWidthAndHeight;
            mOnerEngineData.videoPreset = null;

            if (mRtcEngine != null) {
                mRtcEngine.setVideoProfile(profile, swapWidthAndHeight);
            }
        });
        return 0;
    }

    /**
     * Stores width, height, frame rate and bitrate together as one OnerVideoPreset, which replaces
     * any cached profile.
     */
    @Override
    public int setVideoResolution(int width, int height, int frameRate, int bitrate) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl",
                    String.format(Locale.getDefault(),
                            "set video resolution, width:%d, height:%d, frameRate:%d, bitrate:%d",
                            width, height, frameRate, bitrate));
            OnerReport.sdkOnerAPICall(0,
                    String.format(Locale.getDefault(),
                            "{width:%d, height:%d, frameRate:%d, bitrate:%d}",
                            width, height, frameRate, bitrate), "setVideoResolution");

            mOnerEngineData.videoPreset = new OnerVideoPreset(width, height, frameRate, bitrate);
            mOnerEngineData.videoProfile = null;

            if (mRtcEngine != null) {
                mRtcEngine.setVideoResolution(width, height, frameRate, bitrate);
            }
        });
        return 0;
    }

    /**
     * The send and receive dual-stream flags are cached in separate fields; the log line is the
     * same {enable:...} text as the report.
     */
    @Override
    public void enableSendDualStream(boolean enable) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl",
                    String.format(Locale.getDefault(),
                    String.format(Locale.getDefault(), "{enable:%b}", enable)));
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{enable:%b}", enable), "enableSendDualStream");

            mOnerEngineData.enableSendDualStream = enable;

            if (mRtcEngine != null) {
                mRtcEngine.enableSendDualStream(enable);
            }
        });
    }

    @Override
    public void enableRecvDualStream(boolean enable) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl",
                    String.format(Locale.getDefault(),
                            String.format(Locale.getDefault(), "{enable:%b}", enable)));
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{enable:%b}", enable), "enableRecvDualStream");

            mOnerEngineData.enableRecvDualStream = enable;

            if (mRtcEngine != null) {
                mRtcEngine.enableRecvDualStream(enable);
            }
        });
    }

    /**
     * Cached as the default stream type for remote users. The per-user choice in
     * setRemoteVideoStream below is not cached and only reaches an engine that already exists.
     */
    @Override
    public int setRemoteDefaultVideoStreamType(int type) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format(Locale.getDefault(),
                    String.format(Locale.getDefault(), "setRemoteDefaultVideoStreamType type:%d", type)));
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),"type:%d", type), "setRemoteDefaultVideoStreamType");

            mOnerEngineData.remoteDefaultVideoStreamType = type;

            if (mRtcEngine != null) {
                mRtcEngine.setRemoteDefaultVideoStreamType(type);
            }
        });
        return 0;
    }

    @Override
    public int setRemoteVideoStream(String uid, int type) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl",
                    String.format(Locale.getDefault(),
                            String.format(Locale.getDefault(), "setRemoteVideoStream, uid:%s , type:%d", uid, type)));
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),"{uid:%s,type:%d}", uid, type), "setRemoteVideoStream");

            if (mRtcEngine != null) {
                mRtcEngine.setRemoteVideoStream(uid, type);
            }
        });
        return 0;
    }

    /**
     * The low-stream preset is cached apart from the main videoPreset, so setVideoResolution and
     * setVideoProfile leave it unchanged.
     */
    @Override
    public void setVideoLowStreamResolution(int width, int height, int frameRate, int bitrate) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl",
                    String.format(Locale.getDefault(),
                            String.format(Locale.getDefault(), "setVideoLowStreamResolution  width:%d, height:%d, frameRate:%d, bitrate:%d", width, height, frameRate, bitrate)));
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{width:%d,height:%d,frameRate:%d,bitrate:%d}", width, height, frameRate, bitrate), "setVideoLowStreamResolution");

            mOnerEngineData.videoLowStreamVideoPreset = new OnerVideoPreset(width, height, frameRate, bitrate);

            if (mRtcEngine != null) {
                mRtcEngine.setVideoLowStreamResolution(width, height, frameRate, bitrate);
            }
        });
    }

    /**
     * The role also goes to mOnerReportObserver, as do the audio and video enable and mute flags
     * elsewhere in this class.
     */
    @Override
    public int setClientRole(OnerDefines.ClientRole role) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("set client role %s", role));
            OnerReport.sdkOnerAPICall(0, String.format("{clientRole:%s}", role.name()), "setClientRole");

            mOnerReportObserver.setClientRole(role);
            mOnerEngineData.clientRole = role;

            if (mRtcEngine != null) {
                mRtcEngine.setClientRole(role);
            }
        });
        return 0;
    }

    /**
     * Marks IN_ROOM and remembers the optional info. The join runs here only when an engine exists
     * and its provider room and user match the configured ones. Otherwise it waits for the service
     * answer, whose IN_ROOM branch in onGetRtcServiceSuccess joins. A second call while already
     * IN_ROOM is reported as a sub-engine error and ignored, but the join start time has already
     * been overwritten by then.
     */
    @Override
    public int joinChannel(String optionalInfo) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("join channel optionalInfo:%s", optionalInfo));

            // Captured once, so the report and the handler proxy get the same timestamp.
            long joinRoomTime = System.currentTimeMillis();
            OnerReport.setJoinRoomStartTime(joinRoomTime);
            OnerReport.sdkOnerAPICall(0, String.format("{token:%s,channelName:%s,userId:%s}", mToken, mChannel, mUserId), "joinChannel");

            if (mState == StateEnum.IN_ROOM) {
                OnerLogUtil.i("OnerEngineImpl", "join channel when state is IN_ROOM");
                reportSubEngineCreateState("error", "join channel when state is IN_ROOM");
                return;
            }

            mState = StateEnum.IN_ROOM;

            mOnerEngineData.optionalInfo = optionalInfo;
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.setJoinChannelTime(joinRoomTime);
            }
            // The joinRoom signaling message goes out before the engine join, and both use the
            // provider's token, room and user rather than the configured ones.
            if (mRtcEngine != null && isSameChannel()) {
                sendJoinRoomSignaling();
                mRtcEngine.joinChannel(mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId);
            }
        });
        return 0;
    }

    /**
     * Sets IDLE first, which ends any pending getRTCService retry and blocks sendSignalingReport.
     * The engine is left created rather than destroyed, so a later configure and join with the
     * same room and user may reuse it through isSameChannel.
     */
    @Override
    public void leaveChannel() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "oner engine leave channel");
            OnerReport.sdkOnerAPICall(0, "", "leaveChannel");

            mState = StateEnum.IDLE;
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
            HttpRequestController.clear();

            sendLeaveRoomSignaling();

            // Reset so that the next configure reports its first service answer again.
            mIsReportGetRtcServiceState = false;
            mOnerEngineData.reset();
            mOnerReportObserver.reset();

            OnerReport.setSessionId("");
        });
    }

    /**
     * Sends a leaveRoom message with the app, room and user ids, and only logs the ack. If the
     * JSON cannot be built, no message is sent.
     */
    private void sendLeaveRoomSignaling() {
        JSONObject message = new JSONObject();
        try {
            message.put("appID", mAppId);
            message.put("roomID", mChannel);
            message.put("userID", mUserId);
        } catch (JSONException e) {
            return;
        }
        SignalingRequest request = SignalingRequest.builder()
                .setSignaling("leaveRoom")
                .setMessage(message)
                .setAck(args -> {
                    OnerLogUtil.i("OnerEngineImpl", "leave room response:" + Arrays.toString(args));
                })
                .build();
        OnerEventDispatcher.post(request);
    }

    /**
     * True only when a provider exists and its room and user ids equal the configured channel and
     * user. If a provider was requested (non-empty mSubSdk), the provider name must match as well.
     * Example: configured room A and user u with a provider for room A and user u gives true;
     * after reconfiguring to room B it gives false.
     */
    private boolean isSameChannel() {
        if (mProvider == null || mChannel == null || mUserId == null) return false;

        if (!TextUtils.isEmpty(mSubSdk)) {
            return mProvider.roomId.equals(mChannel) && mProvider.userId.equals(mUserId) && mProvider.name.equals(mSubSdk);
        }

        return mProvider.roomId.equals(mChannel) && mProvider.userId.equals(mUserId);
    }

    /**
     * Like the leave message, but it also names the current provider, so mProvider must be
     * non-null. The ack is only logged.
     */
    private void sendJoinRoomSignaling() {
        JSONObject message = new JSONObject();
        try {
            message.put("appID", mAppId);
            message.put("roomID", mChannel);
            message.put("userID", mUserId);
            message.put("provider", mProvider.name);
        } catch (JSONException e) {
            return;
        }
        SignalingRequest request = SignalingRequest.builder()
                .setSignaling("joinRoom")
                .setMessage(message)
                .setAck(args -> {
                    OnerLogUtil.i("OnerEngineImpl", "join room response:" + Arrays.toString(args));
                })
                .build();
        OnerEventDispatcher.post(request);
    }

    /**
     * Runs on the caller's thread and reports the call each time it returns the fixed version
     * string.
     */
    @Override
    public String getSdkVersion() {
        OnerReport.sdkOnerAPICall(0, "", "getSdkVersion");
        return "2.7.18";
    }

    /**
     * The log directory is set on the logger before the call is reported, then cached for engines
     * created later.
     */
    @Override
    public void setLogFile(String filePath) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.setLogDir(filePath);
            OnerReport.sdkOnerAPICall(0, String.format("{logFile:%s}", filePath), "setLogFile");

            mOnerEngineData.logFile = filePath;
            if (mRtcEngine != null) {
                mRtcEngine.setLogFile(filePath);
            }
        });
    }

    @Override
    public void setLogFilter(OnerDefines.LogFilter filter) {
        OnerThreadpool.postToWorker(() -> {
            OnerReport.sdkOnerAPICall(0, String.format("{logFilter:%s}", filter.name()), "setLogFilter");

            mOnerEngineData.logFilter = filter;
            if (mRtcEngine != null) {
                mRtcEngine.setLogFilter(filter);
            }
        });
    }

    @Override
    public void enableVideo() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "enableVideo");
            OnerReport.sdkOnerAPICall(0, "", "enableVideo");

            mOnerReportObserver.enableVideo(true);
            mOnerEngineData.enableVideo = true;
            if (mRtcEngine != null) {
                mRtcEngine.enableVideo();
            }
        });
    }

    @Override
    public void disableVideo() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "disableVideo");
            OnerReport.sdkOnerAPICall(0, "", "disableVideo");

            mOnerReportObserver.enableVideo(false);
            mOnerEngineData.enableVideo = false;
            if (mRtcEngine != null) {
                mRtcEngine.disableVideo();
            }
        });
    }

    /**
     * A null canvas is rejected on the caller's thread with a -1 report and return. The local
     * canvas is cached, while setupRemoteVideo below only forwards to an existing engine.
     */
    @Override
    public int setupLocalVideo(OnerVideoCanvas videoCanvas) {
        if (videoCanvas == null) {
            OnerReport.sdkOnerAPICall(-1, "input videoCanvas is null", "setupLocalVideo");
            return -1;
        }
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setup local video videoCanvas:%s",
                    videoCanvas == null ? "null" : videoCanvas.toString()));
            OnerReport.sdkOnerAPICall(0, String.format("{videoCanvas:%s}", videoCanvas.toString()), "setupLocalVideo");

            mOnerEngineData.localVideoCanvas = videoCanvas;
            if (mRtcEngine != null) {
                mRtcEngine.setupLocalVideo(videoCanvas);
            }
        });
        return 0;
    }

    @Override
    public int setupRemoteVideo(OnerVideoCanvas videoCanvas) {
        if (videoCanvas == null) {
            OnerReport.sdkOnerAPICall(-1, "input videoCanvas is null", "setupRemoteVideo");
            return -1;
        }
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setup remote video videoCanvas:%s",
                    videoCanvas == null ? "null" : videoCanvas.toString()));
            OnerReport.sdkOnerAPICall(0, String.format("{videoCanvas:%s}", videoCanvas.toString()), "setupRemoteVideo");

            if (mRtcEngine != null) {
                mRtcEngine.setupRemoteVideo(videoCanvas);
            }
        });
        return 0;
    }

    @Override
    public int setLocalRenderMode(OnerDefines.RenderMode mode) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("set local render mode mode:%s",
                    mode == null ? "null" : mode.toString()));
            OnerReport.sdkOnerAPICall(0, String.format("{RenderMode:%s}", mode.name()), "setLocalRenderMode");

            mOnerEngineData.localRenderMode = mode;
            if (mRtcEngine != null) {
                mRtcEngine.setLocalRenderMode(mode);
            }
        });
        return 0;
    }

    @Override
    public int setRemoteRenderMode(String uid, OnerDefines.RenderMode mode) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("set remote render mode uid:%s mode:%s",
                    uid, mode == null ? "null" : mode.toString()));
            OnerReport.sdkOnerAPICall(0, String.format("{uid:%s,renderMode:%s}", uid, mode.name()), "setRemoteRenderMode");

            if (mRtcEngine != null) {
                mRtcEngine.setRemoteRenderMode(uid, mode);
            }
        });
        return 0;
    }

    /**
     * Creates a plain SurfaceView on the caller's thread. rendType appears only in the log and
     * report and does not affect the view.
     */
    @Override
    public SurfaceView createRenderView(Context context, String rendType) {
        OnerLogUtil.i("OnerEngineImpl", String.format("create render view context:%s rendType:%s",
                context == null ? "null" : context.toString(), rendType));
        OnerReport.sdkOnerAPICall(0, String.format("rendType:%s", rendType), "createRenderView");

        return new SurfaceView(context);
    }

    /**
     * Creates a plain TextureView for the given context without involving the engine.
     */
    @Override
    public TextureView createTextureRenderView(Context context) {
        OnerLogUtil.i("OnerEngineImpl", String.format("create texture render view context:%s",
                context == null ? "null" : context.toString()));
        OnerReport.sdkOnerAPICall(0, "", "createTextureRenderView");

        return new TextureView(context);
    }

    @Override
    public void setVideoEncoderMode(boolean isHardEncode) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("set video encoder mode isHardEncode:%b",
                    isHardEncode));
            OnerReport.sdkOnerAPICall(0, String.format("{isHardEncode:%b}", isHardEncode), "setVideoEncoderMode");

            if (mRtcEngine != null) {
                mRtcEngine.setVideoEncoderMode(isHardEncode);
            }
        });
    }

    /**
     * The audio enable state is tracked in three places: the report observer, the cache and the
     * engine.
     */
    @Override
    public void enableAudio() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "enableAudio");
            OnerReport.sdkOnerAPICall(0, "", "enableAudio");

            mOnerReportObserver.enableAudio(true);
            mOnerEngineData.enableAudio = true;
            if (mRtcEngine != null) {
                mRtcEngine.enableAudio();
            }
        });
    }

    @Override
    public void disableAudio() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "disableAudio");
            OnerReport.sdkOnerAPICall(0, "", "disableAudio");

            mOnerReportObserver.enableAudio(false);
            mOnerEngineData.enableAudio = false;
            if (mRtcEngine != null) {
                mRtcEngine.disableAudio();
            }
        });
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enable local audio enableLocalVideo:%b",
                    enabled));
            OnerReport.sdkOnerAPICall(0, String.format("{enable:%b}", enabled), "enableLocalAudio");

            mOnerReportObserver.enableLocalAudio(enabled);
            mOnerEngineData.enableLocalAudio = enabled;

            if (mRtcEngine != null) {
                mRtcEngine.enableLocalAudio(enabled);
            }
        });
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("mute local audio stream mute:%b",
                    mute));
            OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", mute), "muteLocalAudioStream");

            mOnerReportObserver.muteLocalAudioStream(mute);
            mOnerEngineData.muteLocalAudio = mute;

            if (mRtcEngine != null) {
                mRtcEngine.muteLocalAudioStream(mute);
            }
        });
    }

    /**
     * The per-user mute is not cached, so it affects only an engine that already exists; the
     * all-users and default variants below are cached.
     */
    @Override
    public void muteRemoteAudioStream(String uid, boolean muted) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("mute remote audio stream uid:%s muted:%b",
                    uid, muted));
            OnerReport.sdkOnerAPICall(0, String.format("{uid:%s,muted:%b}", uid, muted), "muteRemoteAudioStream");

            if (mRtcEngine != null) {
                mRtcEngine.muteRemoteAudioStream(uid, muted);
            }
        });
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("mute all remote audio streams mute:%b",mute));
            OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", mute), "muteAllRemoteAudioStreams");

            mOnerEngineData.muteAllRemoteAudio = mute;
            if (mRtcEngine != null) {
                mRtcEngine.muteAllRemoteAudioStreams(mute);
            }
        });
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setDefaultMuteAllRemoteAudioStreams muted:%b", mute));
            OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", mute), "setDefaultMuteAllRemoteAudioStreams");

            mOnerEngineData.defaultMuteAllRemoteAudio = mute;
            if (mRtcEngine != null) {
                mRtcEngine.setDefaultMuteAllRemoteAudioStreams(mute);
            }
        });
    }

    /**
     * Interval and smooth are cached together as one VolumeIndication value.
     */
    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enableAudioVolumeIndication interval:%d smooth:%d",
                    interval, smooth));
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{interval:%d,smooth:%d}", interval, smooth), "enableAudioVolumeIndication");

            mOnerEngineData.volumeIndication = new OnerEngineData.VolumeIndication(interval, smooth);
            if (mRtcEngine != null) {
                mRtcEngine.enableAudioVolumeIndication(interval, smooth);
            }
        });
        return 0;
    }

    /**
     * The preview flag is cached as true here and as false in stopPreview.
     */
    @Override
    public void startPreview() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "startPreview");
            OnerReport.sdkOnerAPICall(0, "", "startPreview");

            mOnerEngineData.startPreview = true;
            if (mRtcEngine != null) {
                mRtcEngine.startPreview();
            }
        });
    }

    @Override
    public void stopPreview() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "stopPreview");
            OnerReport.sdkOnerAPICall(0, "", "stopPreview");

            mOnerEngineData.startPreview = false;
            if (mRtcEngine != null) {
                mRtcEngine.stopPreview();
            }
        });
    }

    /**
     * Local video enable and mute are both passed to the report observer and cached.
     */
    @Override
    public int enableLocalVideo(boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enableLocalVideo enable:%b", enabled));
            OnerReport.sdkOnerAPICall(0, String.format("{enable:%b}", enabled), "enableLocalVideo");

            mOnerReportObserver.enableLocalVideo(enabled);
            mOnerEngineData.enableLocalVideo = enabled;
            if (mRtcEngine != null) {
                mRtcEngine.enableLocalVideo(enabled);
            }
        });
        return 0;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("muteLocalVideoStream muted:%b", muted));
            OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", muted), "muteLocalVideoStream");

            mOnerReportObserver.muteLocalVideoStream(muted);
            mOnerEngineData.muteLocalVideo = muted;
            if (mRtcEngine != null) {
                mRtcEngine.muteLocalVideoStream(muted);
            }
        });
        return 0;
    }

    @Override
    public int muteRemoteVideoStream(String uid, boolean muted) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("muteRemoteVideoStream uid:%s muted:%b",
                    uid, muted));
            OnerReport.sdkOnerAPICall(0, String.format("{uid:%s, mute:%b}", uid, muted), "muteRemoteVideoStream");

            if (mRtcEngine != null) {
                mRtcEngine.muteRemoteVideoStream(uid, muted);
            }
        });
        return 0;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("muteAllRemoteVideoStreams mute:%b", muted));
            OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", muted), "muteAllRemoteVideoStreams");

            mOnerEngineData.muteAllRemoteVideo = muted;
            if (mRtcEngine != null) {
                mRtcEngine.muteAllRemoteVideoStreams(muted);
            }
        });
        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setDefaultMuteAllRemoteVideoStreams mute:%b", muted));
            OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", muted), "setDefaultMuteAllRemoteVideoStreams");

            mOnerEngineData.defaultMuteAllRemoteVideo = muted;
            if (mRtcEngine != null) {
                mRtcEngine.setDefaultMuteAllRemoteVideoStreams(muted);
            }
        });
        return 0;
    }

    /**
     * Besides updating the cache and the engine, this passes the default route to the phone state
     * listener when that listener exists.
     */
    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setDefaultAudioRoutetoSpeakerphone routeToSpeakerphone:%b", defaultToSpeaker));
            OnerReport.sdkOnerAPICall(0, String.format("{routeToSpeakerphone:%b}", defaultToSpeaker),
                    "setDefaultAudioRoutetoSpeakerphone");

            mOnerEngineData.routeToSpeakerphone = defaultToSpeaker;

            if (mPhoneStateListener != null) {
                mPhoneStateListener.setDefaultRouter2Speaker(defaultToSpeaker);
            }
            if (mRtcEngine != null) {
                mRtcEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
            }
        });
        return 0;
    }

    /**
     * The speakerphone state also goes to the phone state listener when that listener exists.
     */
    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setEnableSpeakerphone enable:%b", enabled));
            OnerReport.sdkOnerAPICall(0, String.format("{enable:%b}", enabled), "setEnableSpeakerphone");

            mOnerEngineData.enableSpeakerphone = enabled;

            if (mPhoneStateListener != null) {
                mPhoneStateListener.setSpeakerphoneOn(enabled);
            }
            if (mRtcEngine != null) {
                mRtcEngine.setEnableSpeakerphone(enabled);
            }
        });
        return 0;
    }

    /**
     * Answers synchronously from the engine, or false when no engine exists; the cached
     * enableSpeakerphone value is not consulted.
     */
    @Override
    public boolean isSpeakerphoneEnabled() {
        OnerReport.sdkOnerAPICall(0, "", "isSpeakerphoneEnabled");
        return mRtcEngine != null ? mRtcEngine.isSpeakerphoneEnabled() : false;
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture,
                                       boolean pushMode, boolean needRender) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setExternalVideoSource enable:%b " +
                    "useTexture:%b pushMode:%b needRender:%b", enable, useTexture, pushMode, needRender));
            OnerReport.sdkOnerAPICall(0, String.format("{enable:%b,useTexture:%b," +
                    "pushMode:%b,needRender:%b}", enable, useTexture, pushMode, needRender), "setExternalVideoSource");

            // The four flags are cached as one ExternalVideoSource. pushExternalVideoFrame reads
            // the texture mode from the engine, not from this cache.
            mOnerEngineData.externalVideoSource = new OnerEngineData.ExternalVideoSource(enable, useTexture, pushMode, needRender);
            if (mRtcEngine != null) {
                mRtcEngine.setExternalVideoSource(enable, useTexture, pushMode, needRender);
            }
        });
    }

    /**
     * Runs on the caller's thread. mRtcEngine is read once into a local, so the null check and the
     * push use the same engine even if the worker replaces the field in between. The method
     * returns false when there is no engine, when the frame is null, or when the engine is in
     * texture mode and the frame is not a texture. Otherwise it returns the engine's result.
     */
    @Override
    public boolean pushExternalVideoFrame(OnerVideoFrame frame) {

        Engine engine = mRtcEngine;
        if (engine == null || frame == null) {
            return false;
        }

        if (engine.isUseTexture() && !OnerVideoFrame.isTexture(frame)) {
            OnerLogUtil.e("OnerEngineImpl", String.format(Locale.getDefault(), "VideoFrame format %d is not texture", frame.format));
            return false;
        }

        return engine.pushExternalVideoFrame(frame);
    }

    /**
     * Synchronous: returns -1 when no engine exists, else the engine's own result. The URL is not
     * cached in mOnerEngineData.
     */
    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        OnerReport.sdkOnerAPICall(0, String.format("{url:%s,enable:%b}", url, transcodingEnabled), "addPublishStreamUrl");

        Engine engine = mRtcEngine;
        return engine != null ? engine.addPublishStreamUrl(url, transcodingEnabled) : -1;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        OnerReport.sdkOnerAPICall(0, String.format("{url:%s}", url), "removePublishStreamUrl");

        Engine engine = mRtcEngine;
        return engine != null ? engine.removePublishStreamUrl(url) : -1;
    }

    /**
     * Same pattern as addPublishStreamUrl; the transcoding object is not cached either.
     */
    @Override
    public int setLiveTranscoding(OnerLiveTranscoding transcoding) {
        OnerReport.sdkOnerAPICall(0, "", "setLiveTranscoding");

        Engine engine = mRtcEngine;
        return engine != null ? engine.setLiveTranscoding(transcoding) : -1;
    }

    /**
     * Runs on the caller's thread and only stores the values for createEngine, so an engine that
     * already exists keeps its servers.
     */
    @Override
    public int setApiServer(String[] apiServer, String signalingHost) {
        OnerReport.sdkOnerAPICall(0, "apiServers\uff1a" +
                (apiServer == null ? "" : Arrays.toString(apiServer)), "setApiServer");

        mApiServers = apiServer;
        mSignalingHost = signalingHost;
        // The first server also becomes the feedback host; a null or empty array leaves that host
        // as it was.
        if (apiServer != null && apiServer.length > 0) {
            FeedbackManager.sHost = apiServer[0];
        }

        return 0;
    }

    @Override
    public int setDecisionServerHost(String decisionServerDomain) {
        OnerThreadpool.postToWorker(() -> {
            OnerReport.sdkOnerAPICall(0, String.format("decisionServer:%s", decisionServerDomain), "setDecisionServerHost");
        });
        return 0;
    }


    /**
     * The mode is cached even when no engine exists, but in that case the report records -1 with
     * "engine not created".
     */
    @Override
    public int setLocalVideoMirrorMode(OnerDefines.MirrorMode mode) {
        OnerThreadpool.postToWorker(() -> {
            mOnerEngineData.mirrorMode = mode;
            if (mRtcEngine != null) {
                OnerReport.sdkOnerAPICall(0, String.format("{MirrorMode:%s}", mode.name()), "setLocalVideoMirrorMode");
                mRtcEngine.setLocalVideoMirrorMode(mode);
            } else {
                OnerReport.sdkOnerAPICall(-1, "engine not created", "setLocalVideoMirrorMode");
            }
        });
        return 0;
    }

    /**
     * Not cached: without an engine, the switch is only reported as a -1 failure.
     */
    @Override
    public int switchCamera() {
        OnerThreadpool.postToWorker(() -> {
            if (mRtcEngine != null) {
                OnerReport.sdkOnerAPICall(0, "switch camera", "switchCamera");
                mRtcEngine.switchCamera();
            } else {
                OnerReport.sdkOnerAPICall(-1, "engine not created", "switchCamera");
            }
        });
        return 0;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enableInEarMonitoring enabled:%b", enabled));
            OnerReport.sdkOnerAPICall(0, String.format("{enabled:%b}", enabled), "enableInEarMonitoring");

            mOnerEngineData.enableInEarMonitoring = enabled;

            if (mRtcEngine != null) {
                mRtcEngine.enableInEarMonitoring(enabled);
            }
        });
        return 0;
    }

    /**
     * The parameter string is cached whole, so a later call replaces the earlier one instead of
     * merging with it.
     */
    @Override
    public int setParameters(String parameters) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "setParameters : " + parameters);
            OnerReport.sdkOnerAPICall(0, String.format("{parameters:%s}", parameters), "setParameters");
            mOnerEngineData.parameters = parameters;

            if (null != mRtcEngine) {
                mRtcEngine.setParameters(parameters);
            }
        });
        return 0;
    }

    /**
     * Builds the sub-engine for mProvider, which must be set. API servers are applied only when
     * set: through setApiServerHost when a signaling host is also set, otherwise through
     * setApiServer. A false from createSubEngine raises error 1209, but the engine is kept. A null
     * from the factory puts the state back to IDLE. Callers stop on false, so the cached settings
     * are then not applied and no join happens.
     */
    private boolean createEngine() {
        mRtcEngine = RtcEngineFactory.createEngine(mContext,
                mOnerEngineHandlerProxy,mProvider.name, mProvider.appId );
        if (mRtcEngine != null) {
            if (mApiServers != null && mSignalingHost != null) {
                mRtcEngine.setApiServerHost(mApiServers, mSignalingHost);
            } else if (mApiServers != null) {
                mRtcEngine.setApiServer(mApiServers);
            }
            mOnerReportObserver.setProvider(mProvider.name);

            boolean isCreated = mRtcEngine.createSubEngine();
            if (!isCreated && mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onError(1209);
            }

            // The internal handler is set even when the sub-engine failed to create; it is null if
            // setEngineInternalEventHandler was never called.
            mRtcEngine.setEngineInternalEventHandler(mOnerEngineInternalEventHandlerProxy);
            return isCreated;
        } else {
            mState = StateEnum.IDLE;
        }
        return false;
    }

    /**
     * Not cached, so it reaches only an engine that exists at the time of the call.
     */
    @Override
    public void enableAutoSubscribe(boolean enable) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enableAutoSubscribe enable:%b", enable));
            OnerReport.sdkOnerAPICall(0, String.format("{enabled:%b}", enable), "enableAutoSubscribe");

            if (mRtcEngine != null) {
                mRtcEngine.enableAutoSubscribe(enable);
            }
        });
    }

    /**
     * Mixing, stopping mixing and the recording volume below are only forwarded; none of them is
     * cached in mOnerEngineData.
     */
    @Override
    public int startAudioMixing(String path, boolean loopback, boolean replace, int cycle) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "startAudioMixing");
            OnerReport.sdkOnerAPICall(0, String.format("file:%s, lookback:%b, replace:%b, " +
                    "cycle:%d", path, loopback, replace, cycle), "startAudioMixing");

            if (mRtcEngine != null) {
                mRtcEngine.startAudioMixing(path, loopback, replace, cycle);
            }
        });
        return 0;
    }

    @Override
    public int stopAudioMixing() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "stopAudioMixing");
            OnerReport.sdkOnerAPICall(0, "", "stopAudioMixing");

            if (mRtcEngine != null) {
                mRtcEngine.stopAudioMixing();
            }
        });
        return 0;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "adjustRecordingSignalVolume");
            OnerReport.sdkOnerAPICall(0, "{volume:" + volume + "}", "adjustRecordingSignalVolume");

            if (mRtcEngine != null) {
                mRtcEngine.adjustRecordingSignalVolume(volume);
            }
        });
        return 0;
    }

    /**
     * True once the first service answer of the current configure has been reported; configure and
     * leaveChannel reset it.
     */
    private boolean mIsReportGetRtcServiceState = false;

    /**
     * Sink installed in the constructor. It passes each log line to the app handler and swallows
     * any exception from it, so the code that logged never receives that exception.
     */
    private OnerLogUtil.LoggerSink mLoggerSink = (level, log, throwable) -> {
        try {
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onLoggerMessage(level, log, throwable);
            }
        } catch (Exception e) {

        }
    };

    /**
     * Created by the registration callback in the constructor; it is null before that callback
     * runs and after doDestroy.
     */
    private RtcPhoneStateListener mPhoneStateListener;

    /**
     * Acts on a provider answer according to the state. In IDLE the answer is ignored. In
     * CONFIGURE, an engine for the same provider is kept, an engine for another provider is
     * destroyed and rebuilt, and if there is no engine one is created. In IN_ROOM, an engine is
     * created if missing, then either joined with the answer's room, user and token or, when the
     * provider differs, switched. In UPDATE_PROVIDER the engine is switched with the update-stage
     * callbacks.
     */
    private void onGetRtcServiceSuccess(GetRtcServiceResponse response) {
        OnerLogUtil.i("OnerEngineImpl", "get rtc service success in state:" + mState + ", event:" + response);

        // Reported before the state check, so an answer that arrives in IDLE still counts as the
        // one reported success.
        reportGetRtcService();

        if (mState == StateEnum.IDLE) {
            OnerLogUtil.i("OnerEngineImpl", "get rtc service success but state is IDLE");
        } else if (mState == StateEnum.CONFIGURE) {
            OnerLogUtil.i("OnerEngineImpl", "get rtc service success state is CONFIGURE");

            if (mRtcEngine != null) {
                // Compares names only; the answer's room, user and token are not copied into
                // mProvider in this branch.
                if (mProvider.name.equals(response.provider)) {
                    OnerLogUtil.i("OnerEngineImpl", "get rtc service success . No need to update engine");
                    reportSubEngineCreateState("success", "get rtc service success . No need to update engine");
                } else {
                    // The new engine is built only once the old engine reports its destroy as
                    // complete, and that work is posted back to the worker. The callback is set
                    // before destroy is called.
                    mRtcEngine.setOnDestroyCompletedCallback(() -> OnerThreadpool.postToWorker(() -> {
                        mProvider = Provider.from(response);
                        OnerReport.setOnerProvider(mProvider.name);

                        if (!createEngine()) return;

                        reportSubEngineCreateState("success", "get rtc service success, update engine");
                        RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
                    }));
                    mRtcEngine.destroy();
                    // Until the callback runs, mRtcEngine is null, so setters only cache their
                    // values and joinChannel cannot join directly.
                    mRtcEngine = null;
                }
            } else {
                OnerLogUtil.i("OnerEngineImpl", "Create engine " + response.provider);
                mProvider = Provider.from(response);
                OnerReport.setOnerProvider(mProvider.name);

                if (!createEngine()) return;

                reportSubEngineCreateState("success", "get rtc service success, create engine");
                RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
            }
        } else if (mState == StateEnum.IN_ROOM) {
            OnerLogUtil.i("OnerEngineImpl", "get rtc service success is IN_ROOM ");

            // After an engine is created here, mProvider comes from this same answer, so the name
            // check below matches and the join follows.
            if (mRtcEngine == null) {
                OnerLogUtil.i("OnerEngineImpl", "Create engine " + response.provider);
                mProvider = Provider.from(response);
                OnerReport.setOnerProvider(mProvider.name);

                if (!createEngine()) return;

                reportSubEngineCreateState("success", "get rtc service success, create engine");
                RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
            }

            // Same provider: the answer's room, user and token are copied into mProvider and used
            // for the signaling message and the engine join.
            if (mProvider.name.equals(response.provider)) {
                mProvider.roomId = response.roomID;
                mProvider.userId = response.userID;
                mProvider.token = response.token;
                sendJoinRoomSignaling();
                mRtcEngine.joinChannel(mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId);
            } else {
                OnerLogUtil.i("OnerEngineImpl", "Update engine " + response.provider);
                // A different provider while IN_ROOM switches engines without the update-stage
                // callbacks to the app, because isUpdateStage is false.
                updateRtcProvider(Provider.from(response), false);
            }
        } else if (mState == StateEnum.UPDATE_PROVIDER) {
            updateRtcProvider(Provider.from(response), true);
        }
    }

    /**
     * Runs on the thread that delivers the event, not the worker, and passes the log type and text
     * to the app handler.
     */
    @Subscribe
    public void onLogReportEvent(LogReportEvent event) {
        if (mOnerEngineHandlerProxy != null) {
            mOnerEngineHandlerProxy.onLogReport(event.type, event.log);
        }
    }

    /**
     * UPDATE events switch providers with the update-stage callbacks. Every other type is handled
     * as a provider answer through httpProviderResponseHandler. Both paths run on the worker.
     */
    @Subscribe
    public void onUpdateRtcProvider(OnUpdateProviderEvent event) {
        if (event == null) {
            return;
        }
        OnerThreadpool.postToWorker(() -> {

            if (event.type.equals(OnUpdateProviderEvent.Type.UPDATE)) {
                updateRtcProvider(Provider.from(event), true);
            } else {
                httpProviderResponseHandler(event);
            }
        });
    }

    /**
     * Only "reconnect" events act here. Outside IDLE, the provider is requested again, and the
     * answer can lead to a rejoin or a provider switch in onGetRtcServiceSuccess.
     */
    @Subscribe
    public void onWebSocketReconnected(WebSocketEvent event) {
        if (event != null && "reconnect".equals(event.type)) {
            OnerThreadpool.postToWorker(() -> {
                if (mState == StateEnum.IDLE) {
                    OnerLogUtil.i("OnerEngineImpl", "reconnect when current is idle");
                    return;
                }

                getRtcService();
            });
        }
    }

    /**
     * Reports success for result 0 and an error for any other value, then moves UPDATE_PROVIDER to
     * IN_ROOM; any other state is left unchanged.
     */
    @Subscribe
    public void onUpdateRtcProviderSuccess(UpdateRtcProviderResultEvent event) {
        OnerThreadpool.postToWorker(() -> {
            if (event.result == 0) {
                OnerReport.onerUpdateRtcProviderReport(0, "Success");
            } else {
                OnerReport.onerUpdateRtcProviderReport(1, "Error");
            }
            if (mState == StateEnum.UPDATE_PROVIDER) {
                mState = StateEnum.IN_ROOM;
            }
        });
    }

    /**
     * Passes the error code of each SdkErrorEvent, such as those posted by getRtcServiceWithRetry,
     * to the app handler on the worker.
     */
    @Subscribe
    public void onRtcErrorEvent(SdkErrorEvent event) {
        OnerThreadpool.postToWorker(() -> {
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onError(event.error);
            }
        });
    }

    /**
     * Builds a help report and sends it over signaling; a null option is ignored, and
     * sendSignalingReport sends nothing while IDLE. userID is the provider-side id when a provider
     * exists, and rtcUserID is always the configured user id. ts is in whole seconds, so 5999 ms
     * becomes 5.
     */
    @Override
    public void oneClickForHelpWithMessage(OnerOneClickHelpOption option) {
        if (option == null) return;

        OnerThreadpool.postToWorker(() -> {
            JSONObject message = new JSONObject();
            try {
                message.put("appID", mAppId);
                message.put("roomID", mChannel);

                if (mProvider != null) {
                    message.put("userID", mProvider.userId);
                } else {
                    message.put("userID", mUserId);
                }
                message.put("rtcUserID", mUserId);
                message.put("ts", System.currentTimeMillis()/1000);
                message.put("comments", option.getComments());
                message.put("type", option.getType().getValue());
                if (option.getExtraInfo() != null) {
                    message.put("extraInfo", option.getExtraInfo().toString());
                }
                message.put("deviceType", "android");
                message.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
                message.put("cpuType", Build.CPU_ABI);
                message.put("deviceModel", Build.MODEL);
                message.put("sdkVersion", "2.7.18");
                message.put("deviceId", OnerEngineData.instance().deviceId);
            } catch (JSONException e) {
                OnerLogUtil.w("OnerEngineImpl", "faild to build signaling report");
                return;
            }

            sendSignalingReport(message);
        });
    }

    /**
     * Skipped in IDLE. The ack is parsed like a service answer only to log its code; a code other
     * than 200 is logged, not raised as an error.
     */
    private void sendSignalingReport(JSONObject message) {
        if (mState == StateEnum.IDLE) {
            OnerLogUtil.i("OnerEngineImpl", "sendSignalingReport when current is idle");
            return;
        }
        OnerLogUtil.i("OnerEngineImpl", "start sendSignalingReport");
        SignalingRequest request = SignalingRequest.builder()
                .setSignaling("report")
                .setMessage(message)
                .setAck(args -> {
                    // Only a first argument of type JSONObject is parsed; anything else logs a
                    // warning.
                    if (args != null && args[0] instanceof JSONObject) {

                        OnerThreadpool.postToWorker(() -> {
                            GetRtcServiceResponse response = GetRtcServiceResponse.fromSignaling((JSONObject) args[0]);
                            if (response == null || 200 != response.code) {
                                OnerLogUtil.i("OnerEngineImpl", "sendSignalingReport ack " + (response == null ? "null" : String.valueOf(response.code)));
                            } else {
                                OnerLogUtil.i("OnerEngineImpl", "sendSignalingReport ack 200, success");
                            }
                        });
                    } else {
                        OnerLogUtil.w("OnerEngineImpl", "bad get rtc service response");
                    }
                })
                .build();
        OnerEventDispatcher.post(request);
    }

    /**
     * Asks for a provider in two ways at once: an HTTP request through HttpRequestController and a
     * getRTCService signaling message with retry. The message carries the built token, the
     * requested provider (an empty string when none), device details, deviceId only when known and
     * serviceLevel only when it is not -1. If the JSON cannot be built, neither request is sent.
     */
    private void getRtcService() {
        JSONObject message = new JSONObject();
        String realToken = TokenUtils.buildToken(mToken, mAppId, mChannel, mUserId);
        try {
            message.put("token", realToken);
            message.put("provider", mSubSdk == null ? "" : mSubSdk);
            message.put("deviceType", "android");
            message.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
            if (OnerEngineData.instance().deviceId != null) {
                message.put("deviceId", OnerEngineData.instance().deviceId);
            }

            if (mServiceLevel != -1) {
                message.put("serviceLevel", mServiceLevel);
            }
            message.put("cpuType", Build.CPU_ABI);
            message.put("deviceModel", Build.MODEL);
            message.put("sdkVersion", "2.7.18");
        } catch (JSONException e) {
            OnerLogUtil.w("OnerEngineImpl", "failed to build get rtc service");
            return;
        }

        // A signaling ack whose first argument is a JSONObject cancels this HTTP request through
        // cancelRtcHttpRequest.
        HttpRequestController.httpRequestRtcService(realToken, mSubSdk, mServiceLevel);
        getRtcServiceWithRetry(message,0);
    }

    /**
     * Sends one getRTCService request, with time counting attempts from 0. Each attempt, including
     * delayed retries, first checks for IDLE, so leaveChannel or doDestroy ends the loop. The ack
     * is handled on the worker according to the range of the status code.
     */
    private void getRtcServiceWithRetry(JSONObject message, int time) {
        if (mState == StateEnum.IDLE) {
            OnerLogUtil.i("OnerEngineImpl", "get rtc service with retry when current is idle");
            return;
        }
        OnerLogUtil.i("OnerEngineImpl", "get rtc service with retry time:" + time);
        SignalingRequest request = SignalingRequest.builder()
                .setSignaling("getRTCService")
                .setMessage(message)
                .setAck(args -> {
                    if (args != null && args[0] instanceof JSONObject) {
                        // A usable signaling answer cancels the parallel HTTP request before the
                        // answer is parsed.
                        HttpRequestController.cancelRtcHttpRequest(true);

                        OnerThreadpool.postToWorker(() -> {
                            GetRtcServiceResponse response = GetRtcServiceResponse.fromSignaling((JSONObject) args[0]);
                            // A 200 goes to onGetRtcServiceSuccess, and a 4xx posts error 1044. A
                            // 5xx retries after one second while time is at most 10: attempt 10
                            // schedules attempt 11, and a 5xx on attempt 11 only logs, so at most
                            // 12 requests go out. A 7xx posts 1211 for 702 and 1049 for any other
                            // value. Other codes are ignored.
                            if (response.code == 200) {
                                onGetRtcServiceSuccess(response);
                            } else if (response.code >= 400 && response.code < 500) {
                                OnerReport.error(1044, "getRtcService Fail : configure error. Message : " + response.toString());
                                OnerEventDispatcher.post(new SdkErrorEvent(0, 1044, "configure error"));
                            } else if (response.code >= 500 && response.code < 600) {
                                if (time <= 10) {
                                    OnerThreadpool.postToWorkDelayed(() -> getRtcServiceWithRetry(message, time + 1), 1, TimeUnit.SECONDS);
                                } else {
                                    OnerLogUtil.w("OnerEngineImpl", "retry get rtc service expire max times:" + time);
                                }
                            } else if (response.code >= 700 && response.code < 800) {
                                OnerLogUtil.w("OnerEngineImpl", "get rtc service with bad token");
                                OnerReport.error(1049, "getRtcService Fail : bad token. Message : " + response.toString());

                                if (response.code == 702) {
                                    OnerEventDispatcher.post(new SdkErrorEvent(0, 1211, "wrong channel id"));
                                } else {
                                    OnerEventDispatcher.post(new SdkErrorEvent(0, 1049, "bad token"));
                                }

                            }
                        });
                    } else {
                        OnerLogUtil.w("OnerEngineImpl", "bad get rtc service response");
                    }
                })
                .build();

        OnerEventDispatcher.post(request);
    }

    /**
     * Copies the fields of a non-UPDATE provider event into a GetRtcServiceResponse and passes it
     * to onGetRtcServiceSuccess, the same path a signaling answer takes. Its code is left unset,
     * and onGetRtcServiceSuccess does not read it.
     */
    private void httpProviderResponseHandler(OnUpdateProviderEvent event) {
        OnerLogUtil.d("OnerEngineImpl", "handle http rtc response");

        GetRtcServiceResponse response = new GetRtcServiceResponse();
        response.provider = event.provider;
        response.appID = event.appId;
        response.roomID = event.roomId;
        response.userID = event.userId;
        response.token = event.token;
        onGetRtcServiceSuccess(response);
    }

    /**
     * Switches from the current engine to one for the given provider; nothing happens when the
     * names match. The new engine is built in the old engine's destroy-completed callback and gets
     * the cached settings before and after its join. It joins with the new provider's token, room
     * and user. isUpdateStage adds the app callbacks: switch start, all users offline, and the two
     * stage markers.
     */
    private void updateRtcProvider(Provider provider, boolean isUpdateStage) {
        if (provider.name.equals(mProvider.name)) {
            OnerLogUtil.i("OnerEngineImpl", "Update rtc provider while the same");
            return;
        }
        OnerReport.onerUpdateRtcProviderReport(0, "Start : switch from " + mProvider.name + " to " + provider.name);
        if (mOnerEngineHandlerProxy != null && isUpdateStage) {
            mOnerEngineHandlerProxy.setRtcStage(OnerEngineHandlerProxy.UpdateRtcStage.RELEASE_ORIGINAL_ENGINE);
            mOnerEngineHandlerProxy.onRtcProviderSwitchStart();
            mOnerEngineHandlerProxy.makeAllUsersOffline();
        }

        // Set before leaveChannel and destroy are called on the old engine. The posted work
        // assigns mProvider again, and by then it already holds this provider.
        mRtcEngine.setOnDestroyCompletedCallback(() -> OnerThreadpool.postToWorker(() -> {
            mProvider = provider;

            if (!createEngine()) return;
            RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
            // setJoinChannelTime is given the time of this new join rather than the original one.
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.setJoinChannelTime(System.currentTimeMillis());
            }
            mRtcEngine.joinChannel(provider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId);
            RtcEngineFactory.setEngineAfterJoinChannel(mRtcEngine, mOnerEngineData);

        }));

        mRtcEngine.leaveChannel();
        mRtcEngine.destroy();

        // mProvider and the report's provider name change here, before the new engine exists.
        mProvider = provider;

        OnerReport.setOnerProvider(mProvider.name);

        if (mOnerEngineHandlerProxy != null && isUpdateStage) {
            mOnerEngineHandlerProxy.setRtcStage(OnerEngineHandlerProxy.UpdateRtcStage.JOIN_NEW_ENGINE);
        }
    }

    /**
     * Reports join_getRTCService success once per configure; later answers, such as those after a
     * reconnect, are not reported again.
     */
    private void reportGetRtcService() {
        if (!mIsReportGetRtcServiceState) {
            mIsReportGetRtcServiceState = true;
            OnerReport.reportState("join_getRTCService", "success", "");
        }
    }

    /**
     * Reports the join_subEngine state with the given detail text.
     */
    private void reportSubEngineCreateState(String state, String extraInfo) {
        OnerReport.reportState("join_subEngine", state, extraInfo);
    }

}
