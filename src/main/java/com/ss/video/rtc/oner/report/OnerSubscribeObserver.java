/*
 * Tracks, for each remote user, whether video and audio can be subscribed, and reports a begin
 * event and later a success event with the time between them. Each uid has one SubscribeStats in
 * the video map and one in the audio map, both created on first use. Remote enable and mute
 * callbacks update that state and may fire a begin event. A begin event is sent at most once until
 * a first-frame or first-decode callback reports success and clears the begin flag. Which callback
 * reports success depends on the provider string. setProvider must therefore run before those
 * callbacks, because isByte and isAgora call equals on mProvider.
 */
package com.ss.video.rtc.oner.report;

import java.util.concurrent.ConcurrentHashMap;

public class OnerSubscribeObserver {
    /**
     * The video map's entries use only the video fields, and the audio map's entries use only the
     * audio fields.
     */
    private ConcurrentHashMap<String, SubscribeStats> subscribeVideoMap;

    private ConcurrentHashMap<String, SubscribeStats> subscribeAudioMap;

    /**
     * Global switches, checked before every begin and success event on top of each user's own
     * state.
     */
    private boolean mEnableVideo = true;

    private boolean mEnableAudio = true;

    private String mProvider;

    public OnerSubscribeObserver() {
        subscribeVideoMap = new ConcurrentHashMap<>();
        subscribeAudioMap = new ConcurrentHashMap<>();
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    public void enableVideo(boolean enable) {
        mEnableVideo = enable;
    }

    public void enableAudio(boolean enable) {
        mEnableAudio = enable;
    }

    /**
     * For a new uid only the audio begin event fires, because a fresh SubscribeStats has local
     * video disabled; video begins once onUserEnableLocalVideo(uid, true) arrives.
     */
    public void onUserJoined(String uid) {
        SubscribeStats videoStats = getSubscribeStats(uid, subscribeVideoMap);
        reportBeginSubscribeVideo(uid, videoStats);

        SubscribeStats audioStats = getSubscribeStats(uid, subscribeAudioMap);
        reportBeginSubscribeAudio(uid, audioStats);
    }

    /**
     * Removing both entries means a later rejoin starts from the default state, with no begin flag
     * set.
     */
    public void onUserOffline(String uid) {
        subscribeVideoMap.remove(uid);
        subscribeAudioMap.remove(uid);
    }

    /**
     * Creates default state the first time any uid is seen, so every callback may arrive before
     * onUserJoined.
     */
    private SubscribeStats getSubscribeStats(String uid, ConcurrentHashMap<String, SubscribeStats> map) {
        SubscribeStats stats = map.get(uid);
        if (stats == null) {
            stats = new SubscribeStats();
            map.put(uid, stats);
        }
        return stats;
    }

    private void reportBeginSubscribeVideo(String uid, SubscribeStats stats) {
        // The begin flag blocks repeat begin events while a subscription is pending; for example,
        // a mute and then an unmute before the first frame send only one begin.
        if (mEnableVideo && stats.getSubscribeVideoState() && !stats.isBeginSubscribeVideo()) {
            OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_VIDEO, uid);
            stats.setBeginSubscribeVideo(true);
            stats.setBeginVideoTime(System.currentTimeMillis());
        }
    }

    private void reportBeginSubscribeAudio(String uid, SubscribeStats stats) {
        if (mEnableAudio && stats.getSubscribeAudioState() && !stats.isBeginSubscribeAudio()) {
            OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_AUDIO, uid);
            stats.setBeginSubscribeAudio(true);
            stats.setBeginAudioTime(System.currentTimeMillis());
        }
    }


    public void onUserEnableVideo(String uid, boolean enabled) {
        SubscribeStats videoStats = getSubscribeStats(uid, subscribeVideoMap);
        videoStats.setOnVideoEnabled(enabled);
        reportBeginSubscribeVideo(uid, videoStats);
    }

    public void onUserEnableAudio(String uid, boolean enabled) {
        SubscribeStats audioStats = getSubscribeStats(uid, subscribeAudioMap);
        audioStats.setOnAudioEnabled(enabled);
        reportBeginSubscribeAudio(uid, audioStats);
    }

    public void onUserEnableLocalVideo(String uid, boolean enabled) {
        SubscribeStats videoStats = getSubscribeStats(uid, subscribeVideoMap);
        videoStats.setOnLocalVideoEnabled(enabled);
        reportBeginSubscribeVideo(uid, videoStats);
    }

    public void onUserEnableLocalAudio(String uid, boolean enabled) {
        SubscribeStats audioStats = getSubscribeStats(uid, subscribeAudioMap);
        audioStats.setOnLocalAudioEnabled(enabled);
        reportBeginSubscribeAudio(uid, audioStats);
    }

    public void onUserMuteVideo(String uid, boolean mute) {
        SubscribeStats videoStats = getSubscribeStats(uid, subscribeVideoMap);
        videoStats.setOnVideoMute(mute);
        reportBeginSubscribeVideo(uid, videoStats);
    }

    public void onUserMuteAudio(String uid, boolean mute) {
        SubscribeStats audioStats = getSubscribeStats(uid, subscribeAudioMap);
        audioStats.setOnAudioMute(mute);
        reportBeginSubscribeAudio(uid, audioStats);
    }

    private boolean isByte() {
        return mProvider.equals("byte");
    }

    private boolean isAgora() {
        return mProvider.equals("agora");
    }

    public void onFirstRemoteVideoFrame(String uid) {
        SubscribeStats videoStats = getSubscribeStats(uid, subscribeVideoMap);
        // Success is reported here only for the byte provider. The elapsed time is the current
        // time minus the stored begin time. Clearing the flag lets a later state change start a
        // new measurement.
        if (isByte()) {
            if (mEnableVideo && videoStats.isBeginSubscribeVideo()) {
                long time = System.currentTimeMillis() - videoStats.getBeginVideoTime();
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_VIDEO_SUCCESS, uid, time);
                videoStats.setBeginSubscribeVideo(false);
            }
        }
    }

    public void onFirstRemoteVideoDecode(String uid) {
        SubscribeStats videoStats = getSubscribeStats(uid, subscribeVideoMap);
        // The elapsed time is taken before the provider check; under isAgora the begin event is
        // sent again just before success, and the time is still measured from the first begin.
        long time = System.currentTimeMillis() - videoStats.getBeginVideoTime();

        if (isAgora()) {
            if (mEnableVideo && videoStats.isBeginSubscribeVideo()) {
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_VIDEO, uid);
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_VIDEO_SUCCESS, uid, time);
                videoStats.setBeginSubscribeVideo(false);
            }
        }
    }

    public void onFirstRemoteAudioFrame(String uid) {
        SubscribeStats audioStats = getSubscribeStats(uid, subscribeAudioMap);
        // Unlike the video callbacks, this one clears the begin flag below for every provider,
        // even when no success was reported.
        long time = System.currentTimeMillis() - audioStats.getBeginAudioTime();
        if (isByte()) {
            if (mEnableAudio && audioStats.isBeginSubscribeAudio()) {
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_AUDIO_SUCCESS, uid, time);
            }
        }

        if (isAgora()) {
            if (mEnableAudio && audioStats.isBeginSubscribeAudio()) {
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_AUDIO, uid);
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_AUDIO_SUCCESS, uid, time);
            }
        }
        audioStats.setBeginSubscribeAudio(false);
    }

    /**
     * Drops all per-user state but keeps the provider and the enable switches.
     */
    public void reset() {
        subscribeVideoMap.clear();
        subscribeAudioMap.clear();
    }


    /**
     * A stream counts as subscribable only when its remote and local enable flags are both true
     * and it is not muted. By default video and audio are enabled, local audio is enabled, local
     * video is disabled, and nothing is muted.
     */
    private class SubscribeStats {
        private boolean mOnVideoEnabled;
        private boolean mOnAudioEnabled;
        private boolean mOnLocalVideoEnabled;
        private boolean mOnLocalAudioEnabled;
        private boolean mOnVideoMute;
        private boolean mOnAudioMute;
        private long mBeginVideoTime;
        private long mBeginAudioTime;
        /**
         * True from a begin event until the next success, or, for audio, until the first audio
         * frame callback.
         */
        private boolean beginSubscribeVideo;
        private boolean beginSubscribeAudio;

        public SubscribeStats() {
            mOnVideoEnabled = true;
            mOnAudioEnabled = true;
            mOnLocalAudioEnabled = true;
        }

        long getBeginVideoTime() {
            return mBeginVideoTime;
        }

        void setBeginVideoTime(long time) {
            mBeginVideoTime = time;
        }

        long getBeginAudioTime() {
            return mBeginAudioTime;
        }

        void setBeginAudioTime(long time) {
            mBeginAudioTime = time;
        }

        boolean getSubscribeVideoState() {
            return mOnVideoEnabled && mOnLocalVideoEnabled && !mOnVideoMute;
        }

        boolean getSubscribeAudioState() {
            return mOnAudioEnabled && mOnLocalAudioEnabled && !mOnAudioMute;
        }

        void setOnVideoEnabled(boolean enable) {
            mOnVideoEnabled = enable;
        }

        void setOnLocalVideoEnabled(boolean enable) {
            mOnLocalVideoEnabled = enable;
        }

        void setOnVideoMute(boolean mute) {
            mOnVideoMute = mute;
        }

        void setOnAudioEnabled(boolean enable) {
            mOnAudioEnabled = enable;
        }

        void setOnLocalAudioEnabled(boolean enable) {
            mOnLocalAudioEnabled = enable;
        }

        void setOnAudioMute(boolean mute) {
            mOnAudioMute = mute;
        }

        boolean isBeginSubscribeVideo() {
            return beginSubscribeVideo;
        }

        void setBeginSubscribeVideo(boolean beginSubscribeVideo) {
            this.beginSubscribeVideo = beginSubscribeVideo;
        }

        boolean isBeginSubscribeAudio() {
            return beginSubscribeAudio;
        }

        void setBeginSubscribeAudio(boolean beginSubscribeAudio) {
            this.beginSubscribeAudio = beginSubscribeAudio;
        }

    }
}
