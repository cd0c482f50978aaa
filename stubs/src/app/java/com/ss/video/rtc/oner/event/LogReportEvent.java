// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.event.LogReportEvent.
package com.ss.video.rtc.oner.event;

public class LogReportEvent {
    public String type;
    public String log;

    public LogReportEvent(String type, String log) {
        this.type = type;
        this.log = log;
    }
}
