// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.report.DeviceOtherInfo.
package com.ss.video.rtc.oner.report;

public class DeviceOtherInfo {
    public double cpuAppUsage;
    public double cpuTotalUsage;
    public int totalVolume;
    public long memory;
}
