// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.socket.client.Ack.
package com.ss.video.rtc.oner.socket.client;

public interface Ack {
    void call(Object... args);
}
