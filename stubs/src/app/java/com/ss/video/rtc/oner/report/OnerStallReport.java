// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.report.OnerStallReport.
package com.ss.video.rtc.oner.report;

import java.util.concurrent.ConcurrentHashMap;

public class OnerStallReport {
    public static volatile boolean isReport = false;
    public static ConcurrentHashMap<String, StallInfo> userVideoStallMap = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, StallInfo> userAudioStallMap = new ConcurrentHashMap<>();
}
