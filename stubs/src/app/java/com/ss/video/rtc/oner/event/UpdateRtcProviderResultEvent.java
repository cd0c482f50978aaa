// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.event.UpdateRtcProviderResultEvent.
package com.ss.video.rtc.oner.event;

public class UpdateRtcProviderResultEvent {
    public int result;
    public String message;

    public UpdateRtcProviderResultEvent(int result, String message) {
        this.result = result;
        this.message = message;
    }
}
