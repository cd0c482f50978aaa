// Stand-in for the Chivox speech-evaluation SDK: a created engine. This stand-in scores nothing;
// it only records (see CoreService).
package com.chivox.core;

public class Engine {
    volatile boolean running;
    volatile boolean destroyed;

    public boolean isRunning() {
        return running;
    }

    public void destory() {
        CoreService.getInstance().recordStop(this);
        destroyed = true;
    }
}
