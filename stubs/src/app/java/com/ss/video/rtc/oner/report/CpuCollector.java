// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.report.CpuCollector.
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.utils.OnerThreadpool;

import java.util.concurrent.TimeUnit;

/** Every 2 s while reporting, the process's CPU share since the last sample goes into the device info. */
public class CpuCollector {
    public static volatile boolean isReport = false;
    public static volatile boolean startCollect = true;
    private long lastCpu;
    private long lastWall;

    public void reportCpuMonitor() {
        OnerThreadpool.postToWorker(() -> {
            long cpu = android.os.Process.getElapsedCpuTime();
            long wall = android.os.SystemClock.elapsedRealtime();
            if (!startCollect && wall > lastWall) {
                double usage = (cpu - lastCpu) / (double) (wall - lastWall);
                OnerStreamStasticsReport.deviceOtherInfo.cpuAppUsage = usage;
                OnerStreamStasticsReport.deviceOtherInfo.cpuTotalUsage = usage;
            }
            startCollect = false;
            lastCpu = cpu;
            lastWall = wall;
            if (isReport) {
                OnerThreadpool.postToWorkDelayed(this::reportCpuMonitor, 2, TimeUnit.SECONDS);
            }
        });
    }
}
