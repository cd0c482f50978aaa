// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.socket.emitter.Emitter.
package com.ss.video.rtc.oner.socket.emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Emitter {
    public interface Listener {
        void call(Object... args);
    }

    private final Map<String, List<Listener>> callbacks = new HashMap<>();

    public synchronized Emitter on(String event, Listener fn) {
        List<Listener> list = callbacks.get(event);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(event, list);
        }
        list.add(fn);
        return this;
    }

    public synchronized Emitter off() {
        callbacks.clear();
        return this;
    }

    public Emitter emit(String event, Object... args) {
        List<Listener> list;
        synchronized (this) {
            list = callbacks.get(event) == null ? null : new ArrayList<>(callbacks.get(event));
        }
        if (list != null) {
            for (Listener l : list) l.call(args);
        }
        return this;
    }
}
