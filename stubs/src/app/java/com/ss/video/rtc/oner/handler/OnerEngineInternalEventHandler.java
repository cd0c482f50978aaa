// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandler.
package com.ss.video.rtc.oner.handler;

/** Internal engine events for the wrapper's own tooling. */
public abstract class OnerEngineInternalEventHandler {
    public void onInternalEvent(String type, String message) {}
}
