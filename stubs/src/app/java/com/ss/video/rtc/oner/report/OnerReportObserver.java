// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.report.OnerReportObserver.
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.OnerDefines;

/** The subscribe observer plus the local side: role and what the local user publishes. */
public class OnerReportObserver extends OnerSubscribeObserver {
    private OnerDefines.ClientRole mRole;
    private boolean mLocalAudio = true;
    private boolean mLocalVideo = true;
    private boolean mMuteAudio;
    private boolean mMuteVideo;

    public void setClientRole(OnerDefines.ClientRole role) {
        mRole = role;
    }

    public void enableLocalAudio(boolean enabled) {
        mLocalAudio = enabled;
    }

    public void enableLocalVideo(boolean enabled) {
        mLocalVideo = enabled;
    }

    public void muteLocalAudioStream(boolean mute) {
        mMuteAudio = mute;
    }

    public void muteLocalVideoStream(boolean mute) {
        mMuteVideo = mute;
    }

    /** Whether the local user sends audio now. */
    public boolean isPublishingAudio() {
        return mRole != OnerDefines.ClientRole.CLIENT_ROLE_AUDIENCE && mLocalAudio && !mMuteAudio;
    }
}
