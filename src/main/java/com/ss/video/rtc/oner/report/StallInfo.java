/*
 * Per-user stall counters; the stream report narrows them to int and swaps in a fresh instance
 * after each cycle.
 */
package com.ss.video.rtc.oner.report;

public class StallInfo {

    public String uid;

    public long audioStallCount;
    public long audioStallDuration;
    public long videoStallInterval;
    public long videoStallCount;
    public long videoStallDuration;
    public long videoStallCount200;
    public long videoStallDuration200;
    public int statsInterval;
}
