/*
 * Per-stream snapshot of bitrate, frame, size, loss, volume, network elapse and stall figures sent
 * in the periodic stream report.
 */
package com.ss.video.rtc.oner.report;

public class StreamInfo {

    public String streamUserId = "";

    /**
     * Set to up for the local user's stream and down for every other stream by the stream report.
     */
    public String direction = "";

    public int videoKBitrate;

    public int videoFrame;

    public int width;

    public int height;

    public float audioLost;

    public float videoLost;

    public int audioKBitrate;

    public int volume;

    public int videoStallCount;

    public int videoStallDuration;

    public int videoStallCount200;

    public int videoStallDuration200;

    public int statsInterval;

    public int videoNetworkElapse;

    public int audioNetworkElapse;

    public int audioStallCount;

    public int audioStallDuration;

    public StreamInfo(){}

    /**
     * Copies every field one by one, so the report can keep a snapshot while the shared map entry
     * is updated or cleared; the two strings are shared references, which Java string immutability
     * makes harmless.
     */
    public StreamInfo(StreamInfo streamInfo){
        this.streamUserId = streamInfo.streamUserId;
        this.videoKBitrate = streamInfo.videoKBitrate;
        this.direction = streamInfo.direction;
        this.videoFrame = streamInfo.videoFrame;
        this.width = streamInfo.width;
        this.height = streamInfo.height;
        this.audioLost = streamInfo.audioLost;
        this.videoLost = streamInfo.videoLost;
        this.audioKBitrate = streamInfo.audioKBitrate;
        this.videoStallCount = streamInfo.videoStallCount;
        this.videoStallDuration = streamInfo.videoStallDuration;
        this.videoStallCount200 = streamInfo.videoStallCount200;
        this.videoStallDuration200 = streamInfo.videoStallDuration200;
        this.statsInterval = streamInfo.statsInterval;
        this.videoNetworkElapse = streamInfo.videoNetworkElapse;
        this.audioNetworkElapse = streamInfo.audioNetworkElapse;
        this.audioStallCount = streamInfo.audioStallCount;
        this.audioStallDuration = streamInfo.audioStallDuration;
        this.volume = streamInfo.volume;
    }

}
