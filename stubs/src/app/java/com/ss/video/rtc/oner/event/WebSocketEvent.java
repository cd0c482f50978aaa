// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.event.WebSocketEvent.
package com.ss.video.rtc.oner.event;

public class WebSocketEvent {
    public String type;
    public String message;

    public WebSocketEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
