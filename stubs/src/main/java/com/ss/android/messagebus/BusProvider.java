// Stand-in for the maker's message bus front: the app-wide MessageBus.
package com.ss.android.messagebus;

public class BusProvider {
    public static MessageBus getBus() {
        return MessageBus.getDefault();
    }

    public static void register(Object subscriber) {
        MessageBus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        MessageBus.unregister(subscriber);
    }

    public static void post(Object event) {
        MessageBus.post(event);
    }
}
