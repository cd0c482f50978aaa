/*
 * Converts an OnerLiveTranscoding layout into the Agora SDK's LiveTranscoding through one static
 * method that copies fields across. Scalar settings, then the watermark and background image, are
 * copied field by field. The sample rate and codec profile enums are mapped case by case, and
 * every transcoding user is rebuilt as an Agora user and added to the result.
 */
package com.ss.video.rtc.oner.Agora.video;

import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;

import java.util.Collection;

import io.agora.rtc.live.LiveTranscoding;

public class OnerAgoraLiveTranscoding {
    /**
     * Builds a new Agora object on each call and returns it without checking ranges. The input,
     * its watermark, backgroundImage and the user map it returns must all be non-null, or a field
     * read throws NullPointerException.
     */
    public static LiveTranscoding getAgoraLiveTranscoding(OnerLiveTranscoding onerLiveTranscoding) {
        LiveTranscoding agoraLiveTranscoding = new LiveTranscoding();
        agoraLiveTranscoding.audioChannels = onerLiveTranscoding.audioChannels;
        agoraLiveTranscoding.audioBitrate = onerLiveTranscoding.audioBitrate;
        agoraLiveTranscoding.height = onerLiveTranscoding.height;
        agoraLiveTranscoding.width = onerLiveTranscoding.width;
        agoraLiveTranscoding.lowLatency = onerLiveTranscoding.lowLatency;
        agoraLiveTranscoding.videoBitrate = onerLiveTranscoding.videoBitrate;
        agoraLiveTranscoding.metadata = onerLiveTranscoding.metadata;
        agoraLiveTranscoding.videoFramerate = onerLiveTranscoding.videoFramerate;
        agoraLiveTranscoding.videoGop = onerLiveTranscoding.videoGop;
        agoraLiveTranscoding.userConfigExtraInfo = onerLiveTranscoding.userConfigExtraInfo;
        // Only url, width, height, x and y are copied for the watermark, and the same five for the
        // background image below.
        agoraLiveTranscoding.watermark.url = onerLiveTranscoding.watermark.url;
        agoraLiveTranscoding.watermark.height = onerLiveTranscoding.watermark.height;
        agoraLiveTranscoding.watermark.width = onerLiveTranscoding.watermark.width;
        agoraLiveTranscoding.watermark.x = onerLiveTranscoding.watermark.x;
        agoraLiveTranscoding.watermark.y = onerLiveTranscoding.watermark.y;

        agoraLiveTranscoding.backgroundImage.url = onerLiveTranscoding.backgroundImage.url;
        agoraLiveTranscoding.backgroundImage.height = onerLiveTranscoding.backgroundImage.height;
        agoraLiveTranscoding.backgroundImage.width = onerLiveTranscoding.backgroundImage.width;
        agoraLiveTranscoding.backgroundImage.x = onerLiveTranscoding.backgroundImage.x;
        agoraLiveTranscoding.backgroundImage.y = onerLiveTranscoding.backgroundImage.y;

        // Maps the constant by name. An unmatched value is only logged at info level and the field
        // keeps whatever the new object held, so the conversion still returns. A null
        // audioSampleRate throws NullPointerException at the switch.
        switch (onerLiveTranscoding.audioSampleRate) {
            case TYPE_32000:
                agoraLiveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_32000;
                break;
            case TYPE_44100:
                agoraLiveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
                break;
            case TYPE_48000:
                agoraLiveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_48000;
                break;
            default:
                OnerLogUtil.i("OnerAgoraLiveTranscoding", "agora set audio sample rate error type:" + onerLiveTranscoding.audioSampleRate);
                break;
        }

        // Same pattern for the profile: BASELINE, HIGH and MAIN are mapped. Anything else is
        // logged and skipped, and a null value throws at the switch.
        switch (onerLiveTranscoding.videoCodecProfile) {
            case BASELINE:
                agoraLiveTranscoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.BASELINE;
                break;
            case HIGH:
                agoraLiveTranscoding.videoCodecProfile =LiveTranscoding.VideoCodecProfileType.HIGH;
                break;
            case MAIN:
                agoraLiveTranscoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.MAIN;
                break;
            default:
                OnerLogUtil.i("OnerAgoraLiveTranscoding", "agora set video codec profile error type:" + onerLiveTranscoding.videoCodecProfile);
                break;
        }
        // Users come from the map's values, so the order they are added in follows that map's
        // iteration order.
        Collection<OnerLiveTranscoding.TranscodingUser> list = onerLiveTranscoding.
                getTranscodingUsers().values();
        for (OnerLiveTranscoding.TranscodingUser onerUser: list) {
            // A separate Agora user is created per entry with uid, rectangle, alpha, zOrder and
            // audioChannel. addUser then attaches it to the result, so two entries with the same
            // uid are both passed on.
            LiveTranscoding.TranscodingUser agoraLiveUser = new LiveTranscoding.TranscodingUser();
            agoraLiveUser.uid = onerUser.uid;
            agoraLiveUser.x = onerUser.x;
            agoraLiveUser.y = onerUser.y;
            agoraLiveUser.width = onerUser.width;
            agoraLiveUser.height = onerUser.height;
            agoraLiveUser.alpha = onerUser.alpha;
            agoraLiveUser.zOrder = onerUser.zOrder;
            agoraLiveUser.audioChannel = onerUser.audioChannel;
            agoraLiveTranscoding.addUser(agoraLiveUser);
        }
        return agoraLiveTranscoding;
    }
}
