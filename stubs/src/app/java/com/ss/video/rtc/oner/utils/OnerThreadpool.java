// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.utils.OnerThreadpool.
package com.ss.video.rtc.oner.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** One worker thread for the engine's state, one for signaling, one for HTTP. */
public class OnerThreadpool {
    private static ScheduledExecutorService sWorker;
    private static ScheduledExecutorService sSignaling;
    private static ScheduledExecutorService sHttp;

    private static ScheduledExecutorService single(String name) {
        return Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }

    public static synchronized void startup() {
        if (sWorker == null) sWorker = single("oner-worker");
        if (sSignaling == null) sSignaling = single("oner-signaling");
        if (sHttp == null) sHttp = single("oner-http");
    }

    public static void postToWorker(Runnable r) {
        startup();
        sWorker.execute(r);
    }

    public static void postToWorkDelayed(Runnable r, long delay, TimeUnit unit) {
        startup();
        sWorker.schedule(r, delay, unit);
    }

    public static void postToSignaling(Runnable r) {
        startup();
        sSignaling.execute(r);
    }

    public static void postToSignalingDelayed(Runnable r, long delay, TimeUnit unit) {
        startup();
        sSignaling.schedule(r, delay, unit);
    }

    public static void postToHttp(Runnable r) {
        startup();
        sHttp.execute(r);
    }
}
