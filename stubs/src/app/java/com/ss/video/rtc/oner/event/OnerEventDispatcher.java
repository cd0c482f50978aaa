// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.event.OnerEventDispatcher.
package com.ss.video.rtc.oner.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/** The wrapper's own event bus (signaling requests, provider updates, errors, socket events). */
public class OnerEventDispatcher {
    private static final EventBus BUS = EventBus.builder().logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false).build();

    public static void register(Object subscriber) {
        try {
            if (!BUS.isRegistered(subscriber)) BUS.register(subscriber);
        } catch (EventBusException e) {
            // A subscriber without @Subscribe methods has nothing to receive.
        }
    }

    public static void unregister(Object subscriber) {
        if (BUS.isRegistered(subscriber)) BUS.unregister(subscriber);
    }

    public static void post(Object event) {
        if (event != null) BUS.post(event);
    }
}
