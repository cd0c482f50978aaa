// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.event.SdkErrorEvent.
package com.ss.video.rtc.oner.event;

public class SdkErrorEvent {
    public int type;
    public int error;
    public String message;

    public SdkErrorEvent(int type, int error, String message) {
        this.type = type;
        this.error = error;
        this.message = message;
    }
}
