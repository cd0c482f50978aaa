package com.ss.video.rtc.oner;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.oner.configure.OnerConfigureManager;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.feedback.DefaultFeedbackGenerator;
import com.ss.video.rtc.oner.feedback.FeedbackManager;
import com.ss.video.rtc.oner.feedbackoption.FeedbackOptions;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandler;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.report.OnerOneClickHelpOption;
import com.ss.video.rtc.oner.signaling.HttpRequestController;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <span id="IRTC_Engine"></span><span>OnerEngine</span> 音视频引擎接口类
 */
public abstract class OnerEngine {
    /**
     * The single engine shared by all callers. It is only read or written inside the synchronized
     * static methods create and destroy, so the class lock guards it.
     */
    private static OnerEngineImpl mInstance = null;

    /**
     * 初始化服务器结果
     *
     * @param dnsResults
     */
    public static void setDnsResults(Map<String, List<String>> dnsResults) {
        // Static and independent of the engine instance, so DNS results can be supplied before
        // create is called.
        OnerConfigureManager.instance().setDnsResults(dnsResults);
    }

    /**
     * <span id="IRTC_Engine_GetSignalAdds"></span><span>getSignalAdds</span>
     * 获取信令地址
     *
     * @return 信令ip
     */
    public static ArrayList<String> getSignalAdds() {
        // Always returns exactly two entries, in this order: the HTTP controller's address first,
        // then the configuration manager's. It needs no engine.
        ArrayList<String> signalAdds = new ArrayList<>();
        signalAdds.add(HttpRequestController.getSignalAdds());
        signalAdds.add(OnerConfigureManager.getSignalAdds());
        return signalAdds;
    }

    /**
     * <span id="IRTC_Engine_SetEnableLog"></span><span>setEnableLog</span>
     * 设置是否向logcat输出日志
     */
    @Deprecated
    public static void setEnableLog(boolean enableLog) {
        // Static, so it can be called before create.
        OnerLogUtil.setDebug(enableLog);
    }

    /**
     * <span id="IRTC_Engine_Create"></span><span>create</span>
     * 创建音视频引擎单例对象
     *
     * @param context   parent context, such as Activity or Application
     * @param appId     分配给开发者的APPID，唯一标识
     * @param applistener 本次回调调用的实例化对象
     * @return OnerEngine
     */
    public synchronized static OnerEngine create(Context context,
                                                 String appId, OnerEngineHandler applistener) {
        // A null context returns null without starting the thread pool or building an engine.
        if (context != null) {
            // Runs on every call with a non-null context, even when an engine already exists. It
            // always runs before the engine is constructed.
            OnerThreadpool.startup();
            // Later calls return the existing engine, and their appId and listener are ignored
            // until destroy clears it.
            if (mInstance == null) {
                mInstance = new OnerEngineImpl(context, appId, applistener);
            }
            return mInstance;
        } else {
            return null;
        }
    }

    /**
     * This overload also sets the signalling domains. The hosts go to the configuration manager
     * before the engine is created. The same list is then applied through setApiServer with no
     * domain name.
     */
    public synchronized static OnerEngine create(Context context,
                                                 String appId, OnerEngineHandler applistener, String domains[]) {
        // Runs even when context is null and no engine results, so the hosts stay set in that
        // case.
        OnerConfigureManager.instance().setHost(domains);
        // Calling the other synchronized create is allowed because the class lock is reentrant. If
        // an engine already existed, it is returned and the new domains are still applied to it.
        OnerEngine engine = create(context, appId, applistener);
        if (engine != null) {
            engine.setApiServer(domains, null);
        }
        return engine;
    }

    /**
     * <span id="IRTC_Engine_Destroy"></span><span>destroy</span>
     * 回收音视频引擎单例对象
     */
    public synchronized static void destroy() {
        // Does nothing when no engine exists. doDestroy runs before the field is cleared, so a
        // later create builds a new engine. System.gc is only a request to the runtime.
        if (mInstance != null) {
            mInstance.doDestroy();
            mInstance = null;
            System.gc();
        }
    }

    /**
     * 获取反馈内容。
     *
     * @param context application context
     * @return 返回信息（FeedbackOptions）
     */
    public static FeedbackOptions getFeedbackContent(Context context) {
        // Picks the cached video or audio options according to the shared enableVideo flag. When
        // the cached entry is null, defaults are generated from the application context and
        // returned without being stored, so the next call generates them again. context must be
        // non-null on that path.
        FeedbackManager mgr = FeedbackManager.newInstance();
        boolean enableVideo = OnerEngineData.instance().enableVideo;
        FeedbackOptions opt;
        if (enableVideo) {
            opt = mgr.sFeedbackVideoOptions;
            if (opt == null) {
                DefaultFeedbackGenerator dfg = new DefaultFeedbackGenerator();
                opt = dfg.genLocaleBasedOptions(context.getApplicationContext(), true);
            }
        } else {
            opt = mgr.sFeedbackAudioOptions;
            if (opt == null) {
                DefaultFeedbackGenerator dfg = new DefaultFeedbackGenerator();
                opt = dfg.genLocaleBasedOptions(context.getApplicationContext(), true);
            }
        }
        return opt;
    }

    /**
     * 发送反馈信息；调用会串行执行，返回信息
     *
     * @param context application context
     * @see #getFeedbackContent(Context).
     */
    public static void sendFeedback(Context context, FeedbackOptions opt) {
        OnerEngineData ds = OnerEngineData.instance();
        // The version and video flag are written before the asynchronous send is started, so the
        // report carries the video state at the time of this call.
        FeedbackManager.newInstance().sSdkVersion = "2.7.18";
        FeedbackManager.newInstance().sVideoEnabled = ds.enableVideo;
        FeedbackManager.newInstance().sendFeedbackAsync(context, opt);
    }

    /**
     * 设置设备id。
     *
     * @param deviceID 设备id
     * @return 为0为成功，否则失败
     */
    public static int setDeviceId(String deviceID) {
        // Accepts any value, including null, without checks, and always returns 0. The id is kept
        // both for feedback reports and in the shared engine data.
        FeedbackManager.newInstance().sDeviceID = deviceID;
        OnerEngineData ds = OnerEngineData.instance();
        ds.deviceId = deviceID;

        return 0;
    }

    /**
     * 配置信令对接服务器
     *
     * @param token       服务器接口请求校验值
     * @param channelName 房间id
     * @param userlSign    用户访问应用服务器鉴权凭证
     * @param appId       　rtc应用ID
     * @return 0表示成功，否则表示失败。
     */
    public abstract int configureEngine(String token, String channelName, String userlSign, String appId);

    public abstract int configureEngine(String token, String channelName, String userlSign, int value);

    /**
     * 配置api请求domains
     *
     * @param domains       信令api地址domain列表
     * @param apiDomainName 信令api地址domain名字
     * @return 0表示成功，否则表示失败。
     */
    public abstract int setApiServer(String domains[], String apiDomainName);

    /**
     * 设置decisionserver服务器地址
     *
     * @param domains       服务器地址
     * @return 0表示成功，否则表示失败。
     */
    public abstract int setDecisionServerHost(String domains);

    /**
     * 加入房间
     *
     * @param userId 用户id
     * @return 0表示成功，否则表示失败。
     */
    public abstract int joinChannel(String userId);

    /**
     * 自定义配置加入房间
     *
     * @param token       服务器接口请求校验值
     * @param channelId   房间id
     * @param userlSign    用户访问应用服务器鉴权凭证
     */
    public abstract int configureEngine(String token, String channelId, String userlSign);

    /**
     * 离开房间
     */
    public abstract void leaveChannel();

    /**
     * <span id="IRTC_Engine_SetLoggerMessageLevel"></span><span>SetLoggerMessageLevel</span>
     * 日志等级设置
     */
    public static void setLoggerMessageLevel(OnerDefines.OnerRtcLogLevel level) {
        // Static, so it works before create. The level goes to the logger and is also kept in the
        // shared engine data.
        OnerLogUtil.setLogLevel(level);
        OnerEngineData.instance().logLevel = level;
    }

    /**
     * 设置引擎内部事件回调
     */
    public abstract void setEngineInternalEventHandler(OnerEngineInternalEventHandler engineInternalEvent);

    /**
     * 设置参数
     *
     * @param options 参数
     * @return SDK 接口调用错误码
     */
    public abstract int setParameters(String options);

    /**
     * <span id="IRTC_Engine_GetSdkVersion"></span><span>getVersion</span>
     * 获取当前SDK版本号
     *
     * @return 返回当前SDK版本号
     */
    public abstract String getSdkVersion();

    /**
     * <span id="IRTC_Engine_getEngineName"></span><span>getEngineName</span>
     * 获取当前SDK引擎名字
     *
     * @return 返回当前引擎名字
     */
    public abstract String getEngineName();

    /**
     * <span id="IRTC_Engine_onerOneClickHelp"></span><span>onerOneClickHelp</span>
     * 提供用户一键报障选择，包含问题描述和截图上传两部分（此方法依赖feedback module 存在）
     */
    public abstract void oneClickForHelpWithMessage(OnerOneClickHelpOption option);

    /**
     * <span id="IRTC_Engine_MuteLocalAudioStream"></span><span>muteLocalAudioStream</span>
     * 停止本地音频采集和发送
     */
    public abstract void muteLocalAudioStream(boolean mute);

    /**
     * <span id="IRTC_Engine_MuteAllRemoteAudioStreams"></span><span>muteAllRemoteAudioStreams</span>
     * 取消或恢复订阅所有远端音频流
     *
     * @param mute true：取消订阅；false：订阅（默认）。
     */
    public abstract void muteAllRemoteAudioStreams(boolean mute);

    /**
     * <span id="IRTC_Engine_MuteRemoteAudioStream"></span><span>muteRemoteAudioStream</span>
     * 取消或恢复订阅指定的远端音频流
     *
     * @param uid  指定用户的 ID
     * @param mute true：取消订阅;false：订阅（默认）
     */
    public abstract void muteRemoteAudioStream(String uid, boolean mute);

    /**
     * 调整录制音量
     *
     * @param volume 录音信号音量，可在 0~400 范围内进行调节：
     *               0：静音；
     *               100:数字增益不变；
     * @return <ul>
     * <li>0：方法调用成功；</li>
     * <li><0：方法调用失败；</li>
     * </ul>
     */
    public abstract int adjustRecordingSignalVolume(int volume);

    /**
     *         音量提示，本地用户以及远端用户输出音量相关回调
     *
     * @param interval 指定音量提示的时间间隔：
     *                 >0:音量提示的时间间隔；
     *                 <=0:关闭音量提示功能；
     * @param smooth   指定音量提示的灵敏度，可选值范围是（0 - 5），数字越小越灵敏；
     * @return <ul>
     * <li>0：方法调用成功；</li>
     * <li><0：方法调用失败；</li>
     * </ul>
     */
    public abstract int enableAudioVolumeIndication(int interval, int smooth);

    /**
     * <span id="IRTC_Engine_EnableLocalAudio"></span><span>enableLocalAudio</span>
     * 允许或禁止本地音频采集和发送。当禁止本地音频采集之后，本地听不到自己说话，远端用户也听不到本地音频。
     */
    public abstract void enableLocalAudio(boolean enabled);

    /**
     * OnerSetChannelProfile，设置频道模式以及用户角色
     *
     * @param profile <ul>
     * <li>OnerChannelProfileCommunication：通信模式</li>
     * <li>OnerChannelProfileLiveBroadcasting: 直播模式(默认)</li>
     * <li>OnerChannelProfileGame: 游戏模式</li>
     * <li>OnerChannelProfileCloudGame: 云端游戏模式</li>
     * </ul>
     * @return <ul>
     * <li>0：方法调用成功</li>
     * <li><0：否则失败</li>
     * </ul>
     */
    public abstract int setChannelProfile(OnerDefines.ChannelProfile profile);


    /**
     * <span id="IRTC_Engine_CreateTextureRenderView"></span><span>createTextureRenderView</span>
     * 动态创建渲染窗口，用于本地预览也用于接受远端画面
     */
    public abstract TextureView createTextureRenderView(Context context);

    /**
     * <span id="IRTC_Engine_CreateRenderView"></span><span>createRenderView</span>
     * 动态创建渲染窗口，用于本地预览也用于接受远端画面
     */
    public abstract SurfaceView createRenderView(Context context, String trackId);

    /**
     * OnerSetClientRole，设置频道用户角色
     *
     * @param role 用户角色
     *             <ul>
     *             <li>CLIENT_ROLE_BROADCASTER：主播</li>
     *             <li>CLIENT_ROLE_AUDIENCE：观众</li>
     *             <li>CLIENT_ROLE_AUDIENCE_SILENT：禁止麦克风与扬声器的观众</li>
     *             </ul>
     * @return <ul>
     * <li>0：方法调用成功；</li>
     * <li>Otherwise：否则失败</li>
     * </ul>
     */
    public abstract int setClientRole(OnerDefines.ClientRole role);

    /**
     * <span id="IRTC_Engine_SetDefaultMuteAllRemoteAudioStreams"></span><span>setDefaultMuteAllRemoteAudioStreams</span>
     * 设置是否默认取消或者恢复订阅远端音频流。
     *
     * @param mute true：默认取消订阅所有的远端音频流 false：默认订阅所有的远端音频流（默认）
     */
    public abstract void setDefaultMuteAllRemoteAudioStreams(boolean mute);

    /**
     * 设置本地视频显示模式
     *
     * @param renderMode
     * @return 方法调用是否成功
     */
    public abstract int setLocalRenderMode(OnerDefines.RenderMode renderMode);

    /**
     * <span id="IRTC_Engine_StartPreview"></span><span>startPreview</span>
     * 开始本地视频采集，并在设置的渲染视图上显示预览视频。
     */
    public abstract void startPreview();

    /**
     * <span id="IRTC_Engine_StopPreview"></span><span>stopPreview</span>
     * 停止本地视频采集。
     */
    public abstract void stopPreview();

    /**
     * 本地视频画面镜像模式
     *
     * @param mirrorMode
     * @return 0 表示成功 否则表示有错误发生
     */
    public abstract int setLocalVideoMirrorMode(OnerDefines.MirrorMode mirrorMode);

    /**
     * 异步切换摄像头
     *
     * @return 为0为成功，否则失败
     */
    public abstract int switchCamera();

    /**
     * 停止混音
     *
     * @return <ul>
     * <li>0：方法调用成功；</li>
     * <li><0：方法调用失败；</li>
     * <ul>
     */
    public abstract int stopAudioMixing();

    /**
     * 扬声器播放器打开或关闭
     *
     * @param enabled true：打开扬声器
     * @return <ul>
     * <li>0：方法调用成功；</li>
     * <li><0：方法调用失败；</li>
     * </ul>
     */
    public abstract int setEnableSpeakerphone(boolean enabled);

    /**
     * 判断扬声器是否打开
     *
     * @return <ul>
     * <li>true 已经打开</li>
     * <li>false 没有打开</li>
     * </ul>
     */
    public abstract boolean isSpeakerphoneEnabled();

    /**
     * 设置默认音频路由的音频播放设备
     *
     * @param defaultToSpeaker true 使用扬声器
     *                         false 使用听筒
     * @return <ul>
     * <li>0：方法调用成功；</li>
     * <li><0：方法调用失败；</li>
     * </ul>
     */
    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    /**
     * 启用/关闭自动订阅
     * <p>
     * 开启该功能后，新进入房间的用户默认不接受视频，需要在 onUserPublishStream 中调用
     * IRTC_Service\#setRemoteVideoStream:mode: 设置视频流级别。
     * 默认为false，接受视频
     */
    public abstract void enableAutoSubscribe(boolean subscribe);

    /**
     * 默认关闭传入远端 video 流。
     * <p>
     * 默认为false，不关闭
     *
     * @param mute 是否静音
     *             <li>true：关闭接收所有远端视频流
     *             <li>false：（默认）开启接收所有远端视频流；
     */
    public abstract int setDefaultMuteAllRemoteVideoStreams(boolean mute);

    /**
     * 关闭或恢复接收所有远端 video 流。
     *
     * @param mute 是否静音
     */
    public abstract int muteAllRemoteVideoStreams(boolean mute);

    /**
     * 不接受/接受特定视频流。
     *
     * @param uid  通道中目标用户的用户 ID。
     * @param mute 是否静音:
     *             true：不接收指定用户的视频流
     *             false：（默认）接收指定用户的视频流
     */
    public abstract int muteRemoteVideoStream(String uid, boolean mute);

    /**
     * 开启耳回显（耳返）
     * <p>
     * 移动端
     *
     * @param enable 是否打开耳机
     * @return <ul>
     * <li>0：方法调用成功；</li>
     * <li><0：方法调用失败；</li>
     * </ul>
     */
    public abstract int enableInEarMonitoring(boolean enable);

    /**
     * 设置采集视频参数
     *
     * @param width     视频宽度
     * @param height    视频高度
     * @param framerate 视频帧率
     * @param bitrate   视频码率
     * @return ：
     * <ul>
     *     <li>0：方法调用成功；</li>
     *     <li><0：方法调用失败；</li>
     * <ul>
     */
    public abstract int setVideoResolution(int width, int height, int framerate, int bitrate);

    /**
     * 设置本地为移动互联网模式，该API是作用于直播推流端流码率提升、端上流卡顿降低
     *
     * @param onOff
     */
    public abstract void setVideoEncoderMode(boolean onOff);

    /**
     * 对于发布到本端小流的视频码率限制
     *
     * @param maxWidth  视频宽度限制
     * @param maxHeight 视频高度限制
     * @param maxfps    视频帧率限制
     * @param maxBps    视频码率限制
     */
    public abstract void setVideoLowStreamResolution(int maxWidth, int maxHeight, int maxfps, int maxBps);

    /**
     * 设置视频profile。
     *
     * @param profile         视频 profile 配置
     * @param swapWidthHeight 是否根据屏幕方向自动调整宽高比。
     */
    public abstract int setVideoProfile(OnerVideoProfile.VideoProfile profile, boolean swapWidthHeight);

    public abstract void enableSendDualStream(boolean sendDualStream);

    public abstract void enableRecvDualStream(boolean recvDualStream);

    public abstract int setRemoteDefaultVideoStreamType(int streamType);

    public abstract int setRemoteVideoStream(String uid, int streamType);

    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);

    /**
     * 视频渲染绑定，渲染相关画布以“uid”为 key 进行绑定，如果不存在就新建。
     * 底层以此 key 进行分发，需保证 key 的有效性。
     * <p>
     * 当前以userid作为 key，实际中可以实现其他方式的映射，比如相机
     *
     * @param onerVideoCanvas 渲染相关画布信息
     * @return Int SDK 接口调用错误码
     */
    public abstract int setupLocalVideo(OnerVideoCanvas onerVideoCanvas);

    /**
     * 视频渲染绑定，渲染相关画布以“uid”为 key 进行绑定，如果不存在就新建。
     * 底层以此 key 进行分发，需保证 key 的有效性。
     * <p>
     * 当前以userid作为 key，实际中可以实现其他方式的映射，比如相机
     *
     * @param onerVideoCanvas 渲染相关画布信息
     * @return Int SDK 接口调用错误码
     */
    public abstract int setupRemoteVideo(OnerVideoCanvas onerVideoCanvas);

    /**
     * 设置远端渲染画面显示模式。
     *
     * @param uid      用户 ID
     * @param renderMode 画面渲染模式。
     */
    public abstract int setRemoteRenderMode(String uid, OnerDefines.RenderMode renderMode);

    /**
     * 允许或禁止本地视频采集和发送。
     *
     * @param enabled true：允许；false：禁止
     * @return <ul>
     * <li>0：方法调用成功；</li>
     * <li><0：方法调用失败；</li>
     * </ul>
     */
    public abstract int enableLocalVideo(boolean enabled);

    /**
     * 禁用视频功能。
     */
    public abstract void disableVideo();

    /**
     *         打开视频模块。
     */
    public abstract void enableVideo();

    /**
     * 停止本地视频传输。
     */
    public abstract int muteLocalVideoStream(boolean mute);

    /**
     * 更新日志输出
     *
     * @param filePath 本地日志文件参数，保证文件完整性和一致性，需要包含文件后缀和相对完整的父子路径。默认值为NULL，代表使用缺省文件
     */
    public abstract void setLogFile(String filePath);

    /**
     * 设置日志过滤器
     *
     * @Deprecated
     * @param filter 日志过滤器 默认OnerLogFilterInfo，打印api info及以上级别的日志
     */
    @Deprecated
    public abstract void setLogFilter(OnerDefines.LogFilter filter);

    /**
     * 直播旁路配置。
     * <p>
     * 房主配置要合成的流的参数，包括音频码率、视频码率、各子流的布局。
     *
     * @return 设置结果
     */
    public abstract int setLiveTranscoding(OnerLiveTranscoding transcoding);

    /**
     * 推送外部视频帧。
     *
     * @param frame 视频帧
     */
    public abstract boolean pushExternalVideoFrame(OnerVideoFrame frame);

    /**
     * 设置外部视频源(true可用，false禁用)
     *
     * @param enable  true可用
     * @param useTexture 是否使用纹理
     * @param pushMode  外部采集
     * @param pushEvent
     */
    public abstract void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean pushEvent);

    /**
     * 推流地址删除。
     *
     * @param url     url,他要和addPublishStreamUrl中的url一致才能删除
     * @return errorcode 0为成功，否则失败
     */
    public abstract int removePublishStreamUrl(String url);

    /**
     * 播放本地音乐文件
     *
     * @param filePath 音乐文件路径
     * @param loopback 信号播放到远端
     * @param replace  信号不覆盖近端信号直接混音
     * @param cycle    如果需要循环播放不为1
     * @return <ul>
     * <li>0：方法调用成功；</li>
     * <li><0：方法调用失败；</li>
     * </ul>
     */
    public abstract int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);

    public abstract void enableAudio();

    public abstract void disableAudio();
}
