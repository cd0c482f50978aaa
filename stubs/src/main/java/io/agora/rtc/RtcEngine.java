// Stand-in for the Agora RTC SDK: io.agora.rtc.RtcEngine. No media: engines of one process that join
// the same channel see each other. Each join, leave and mute is reported to the other members through
// their IRtcEngineEventHandler (onUserJoined, onUserOffline, onUserMuteAudio / onUserMuteVideo,
// onUserInfoUpdated), and a newcomer is told of the members already there and of their mute states.
// Each create() makes one client (a second one stands for another user's device); destroy() ends
// the one created last, as an app holds one engine.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every RtcEngine handed out is the private Engine below, and the static maps guarded by LOCK
 * stand in for the Agora servers, letting separate Engine objects find each other. Callbacks run
 * synchronously on the caller's thread inside the engine call, not later on the SDK's own callback
 * thread, so a handler sees onJoinChannelSuccess before joinChannelWithUserAccount returns.
 */
public abstract class RtcEngine {
    private static final Object LOCK = new Object();
    /** channel name -> engines joined to it, in join order */
    private static final Map<String, List<Engine>> CHANNELS = new HashMap<>();
    /** user account -> uid, shared by all engines as the SDK's account registry */
    private static final Map<String, Integer> ACCOUNTS = new HashMap<>();

    /** The engines created and not destroyed, oldest first; each stands for one client. */
    private static final List<Engine> LIVE = new ArrayList<>();

    /**
     * context and appId are not read, so any app ID is accepted; only a null handler is refused.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (handler == null) {
            throw new IllegalArgumentException("handler is null");
        }
        Engine engine = new Engine(handler);
        LIVE.add(engine);
        return engine;
    }

    /** Destroys the engine created last (the app's own): it leaves its channel first. */
    public static synchronized void destroy() {
        if (LIVE.isEmpty()) return;
        Engine engine = LIVE.remove(LIVE.size() - 1);
        engine.leaveChannel();
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private static int uidFor(String account) {
        synchronized (LOCK) {
            Integer uid = ACCOUNTS.get(account);
            if (uid == null) {
                // The uid comes from this counter, not from a server. The first account registered
                // gets 1, the second gets 2, and a repeated account gets its old uid back. Entries
                // are never removed, so size() + 1 is always unused.
                uid = ACCOUNTS.size() + 1;
                ACCOUNTS.put(account, uid);
            }
            return uid;
        }
    }

    public abstract int setParameters(String parameters);
    public abstract String getParameter(String parameter, String args);
    public abstract int registerLocalUserAccount(String appId, String userAccount);
    public abstract int joinChannelWithUserAccount(String token, String channelName, String userAccount);
    public abstract int leaveChannel();
    public abstract int getUserInfoByUid(int uid, UserInfo userInfo);
    public abstract int getUserInfoByUserAccount(String userAccount, UserInfo userInfo);
    public abstract int muteLocalAudioStream(boolean muted);
    public abstract int muteLocalVideoStream(boolean muted);
    public abstract int enableLocalAudio(boolean enabled);
    public abstract int enableLocalVideo(boolean enabled);
    public abstract int enableAudio();
    public abstract int disableAudio();
    public abstract int enableVideo();
    public abstract int disableVideo();
    public abstract int muteRemoteAudioStream(int uid, boolean muted);
    public abstract int muteRemoteVideoStream(int uid, boolean muted);
    public abstract int muteAllRemoteAudioStreams(boolean muted);
    public abstract int muteAllRemoteVideoStreams(boolean muted);
    public abstract int setDefaultMuteAllRemoteAudioStreams(boolean muted);
    public abstract int setDefaultMuteAllRemoteVideoStreams(boolean muted);
    public abstract int setChannelProfile(int profile);
    public abstract int setClientRole(int role);
    public abstract int enableWebSdkInteroperability(boolean enabled);
    public abstract int setLogFile(String filePath);
    public abstract int setLogFilter(int filter);
    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);
    public abstract int setupLocalVideo(VideoCanvas local);
    public abstract int setLocalVideoRenderer(IVideoSink render);
    public abstract int setRemoteVideoRenderer(int uid, IVideoSink render);
    public abstract int setLocalRenderMode(int mode);
    public abstract int setRemoteRenderMode(int uid, int mode);
    public abstract int enableDualStreamMode(boolean enabled);
    public abstract int setRemoteDefaultVideoStreamType(int streamType);
    public abstract int setRemoteVideoStreamType(int uid, int streamType);
    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);
    public abstract int startPreview();
    public abstract int stopPreview();
    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);
    public abstract int setEnableSpeakerphone(boolean enabled);
    public abstract boolean isSpeakerphoneEnabled();
    public abstract void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode);
    public abstract boolean pushExternalVideoFrame(AgoraVideoFrame frame);
    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);
    public abstract int removePublishStreamUrl(String url);
    public abstract int setLiveTranscoding(LiveTranscoding transcoding);
    public abstract int switchCamera();
    public abstract int enableInEarMonitoring(boolean enabled);
    public abstract int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);
    public abstract int stopAudioMixing();
    public abstract int adjustRecordingSignalVolume(int volume);

    private static final class Engine extends RtcEngine {
        private final IRtcEngineEventHandler handler;
        private final Map<String, String> parameters = new HashMap<>();
        private String channel;
        private int uid;
        private boolean audioMuted;
        private boolean videoMuted;
        private boolean speakerphone;
        private int clientRole = 1;
        private final List<String> publishUrls = new ArrayList<>();
        private LiveTranscoding transcoding;

        Engine(IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        private List<Engine> others() {
            synchronized (LOCK) {
                List<Engine> list = new ArrayList<>();
                List<Engine> members = channel == null ? null : CHANNELS.get(channel);
                if (members != null) {
                    for (Engine e : members) {
                        if (e != this) list.add(e);
                    }
                }
                return list;
            }
        }

        private static String accountOf(int uid) {
            synchronized (LOCK) {
                for (Map.Entry<String, Integer> e : ACCOUNTS.entrySet()) {
                    if (e.getValue() == uid) return e.getKey();
                }
                return null;
            }
        }

        @Override
        public int setParameters(String p) {
            // The SDK reads the string as JSON settings. Here the whole string is stored as its
            // own key, so getParameter finds it only when asked with that exact string.
            parameters.put(p, p);
            return 0;
        }

        @Override
        public String getParameter(String parameter, String args) {
            return parameters.get(parameter);
        }

        @Override
        public int registerLocalUserAccount(String appId, String userAccount) {
            if (userAccount == null || userAccount.isEmpty()) return -2;
            uidFor(userAccount);
            return 0;
        }

        @Override
        public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
            if (channelName == null || channelName.isEmpty() || userAccount == null || userAccount.isEmpty()) {
                return -2;
            }
            if (channel != null) {
                return -17;
            }
            uid = uidFor(userAccount);
            List<Engine> present;
            synchronized (LOCK) {
                channel = channelName;
                List<Engine> members = CHANNELS.get(channelName);
                if (members == null) {
                    members = new ArrayList<>();
                    CHANNELS.put(channelName, members);
                }
                present = new ArrayList<>(members);
                members.add(this);
            }
            handler.onJoinChannelSuccess(channelName, uid, 0);
            for (Engine other : present) {
                UserInfo info = new UserInfo();
                info.uid = other.uid;
                info.userAccount = accountOf(other.uid);
                handler.onUserInfoUpdated(other.uid, info);
                handler.onUserJoined(other.uid, 0);
                if (other.audioMuted) handler.onUserMuteAudio(other.uid, true);
                if (other.videoMuted) handler.onUserMuteVideo(other.uid, true);

                UserInfo mine = new UserInfo();
                mine.uid = uid;
                mine.userAccount = userAccount;
                other.handler.onUserInfoUpdated(uid, mine);
                other.handler.onUserJoined(uid, 0);
                if (audioMuted) other.handler.onUserMuteAudio(uid, true);
                if (videoMuted) other.handler.onUserMuteVideo(uid, true);
            }
            return 0;
        }

        @Override
        public int leaveChannel() {
            if (channel == null) return 0;
            List<Engine> present = others();
            synchronized (LOCK) {
                List<Engine> members = CHANNELS.get(channel);
                if (members != null) {
                    members.remove(this);
                    if (members.isEmpty()) CHANNELS.remove(channel);
                }
                channel = null;
            }
            for (Engine other : present) {
                other.handler.onUserOffline(uid, 0);
            }
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            // Only users is filled: the members present at the leave plus this engine, for example
            // 3 when two others were there. Duration, byte counts and rates stay 0.
            stats.users = present.size() + 1;
            handler.onLeaveChannel(stats);
            return 0;
        }

        @Override
        public int getUserInfoByUid(int uid, UserInfo userInfo) {
            String account = accountOf(uid);
            if (account == null) return -2;
            userInfo.uid = uid;
            userInfo.userAccount = account;
            return 0;
        }

        @Override
        public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
            synchronized (LOCK) {
                Integer id = ACCOUNTS.get(userAccount);
                if (id == null) return -2;
                userInfo.uid = id;
                userInfo.userAccount = userAccount;
                return 0;
            }
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            audioMuted = muted;
            if (channel != null) {
                for (Engine other : others()) other.handler.onUserMuteAudio(uid, muted);
            }
            return 0;
        }

        @Override
        public int muteLocalVideoStream(boolean muted) {
            videoMuted = muted;
            if (channel != null) {
                for (Engine other : others()) other.handler.onUserMuteVideo(uid, muted);
            }
            return 0;
        }

        @Override
        public int enableLocalAudio(boolean enabled) {
            return muteLocalAudioStream(!enabled);
        }

        @Override
        public int enableLocalVideo(boolean enabled) {
            if (channel != null) {
                for (Engine other : others()) other.handler.onUserEnableLocalVideo(uid, enabled);
            }
            return 0;
        }

        @Override
        public int enableAudio() {
            // Like most methods from here on, this only returns 0 and changes nothing, because
            // there is no media. For example, enableAudioVolumeIndication never leads to
            // onAudioVolumeIndication.
            return 0;
        }

        @Override
        public int disableAudio() {
            return 0;
        }

        @Override
        public int enableVideo() {
            return 0;
        }

        @Override
        public int disableVideo() {
            return 0;
        }

        @Override
        public int muteRemoteAudioStream(int uid, boolean muted) {
            return 0;
        }

        @Override
        public int muteRemoteVideoStream(int uid, boolean muted) {
            return 0;
        }

        @Override
        public int muteAllRemoteAudioStreams(boolean muted) {
            return 0;
        }

        @Override
        public int muteAllRemoteVideoStreams(boolean muted) {
            return 0;
        }

        @Override
        public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
            return 0;
        }

        @Override
        public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
            return 0;
        }

        @Override
        public int setChannelProfile(int profile) {
            return 0;
        }

        @Override
        public int setClientRole(int role) {
            int old = clientRole;
            clientRole = role;
            if (channel != null && old != role) handler.onClientRoleChanged(old, role);
            return 0;
        }

        @Override
        public int enableWebSdkInteroperability(boolean enabled) {
            return 0;
        }

        @Override
        public int setLogFile(String filePath) {
            return 0;
        }

        @Override
        public int setLogFilter(int filter) {
            return 0;
        }

        @Override
        public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
            return 0;
        }

        @Override
        public int setupLocalVideo(VideoCanvas local) {
            return 0;
        }

        @Override
        public int setLocalVideoRenderer(IVideoSink render) {
            return 0;
        }

        @Override
        public int setRemoteVideoRenderer(int uid, IVideoSink render) {
            return 0;
        }

        @Override
        public int setLocalRenderMode(int mode) {
            return 0;
        }

        @Override
        public int setRemoteRenderMode(int uid, int mode) {
            return 0;
        }

        @Override
        public int enableDualStreamMode(boolean enabled) {
            return 0;
        }

        @Override
        public int setRemoteDefaultVideoStreamType(int streamType) {
            return 0;
        }

        @Override
        public int setRemoteVideoStreamType(int uid, int streamType) {
            return 0;
        }

        @Override
        public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
            return 0;
        }

        @Override
        public int startPreview() {
            return 0;
        }

        @Override
        public int stopPreview() {
            return 0;
        }

        @Override
        public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
            speakerphone = defaultToSpeaker;
            return 0;
        }

        @Override
        public int setEnableSpeakerphone(boolean enabled) {
            speakerphone = enabled;
            return 0;
        }

        @Override
        public boolean isSpeakerphoneEnabled() {
            return speakerphone;
        }

        @Override
        public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        }

        @Override
        public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
            // The frame is dropped; the result only tells whether this engine is in a channel.
            return channel != null;
        }

        @Override
        public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
            // The URL, and the layout given to setLiveTranscoding below, are only recorded;
            // nothing is pushed to a CDN.
            publishUrls.add(url);
            return 0;
        }

        @Override
        public int removePublishStreamUrl(String url) {
            publishUrls.remove(url);
            return 0;
        }

        @Override
        public int setLiveTranscoding(LiveTranscoding transcoding) {
            this.transcoding = transcoding;
            return 0;
        }

        @Override
        public int switchCamera() {
            return 0;
        }

        @Override
        public int enableInEarMonitoring(boolean enabled) {
            return 0;
        }

        @Override
        public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
            // No file is opened or played. onAudioMixingFinished comes only from stopAudioMixing,
            // not from the end of a file as it does with the SDK.
            return 0;
        }

        @Override
        public int stopAudioMixing() {
            handler.onAudioMixingFinished();
            return 0;
        }

        @Override
        public int adjustRecordingSignalVolume(int volume) {
            return 0;
        }
    }
}
