// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy.
package com.ss.video.rtc.oner.handler;

public class OnerEngineInternalEventHandlerProxy {
    private final OnerEngineInternalEventHandler mHandler;

    public OnerEngineInternalEventHandlerProxy(OnerEngineInternalEventHandler handler) {
        mHandler = handler;
    }

    public void onInternalEvent(String type, String message) {
        if (mHandler != null) mHandler.onInternalEvent(type, message);
    }
}
