// Stand-in for the maker's video engine: a video id with the play address the server gave for it
// and the time (seconds since the epoch) that address expires.
package com.ss.ttvideoengine;

public class TTVideoEnginePlayItem {
    public String vid;
    public String playURL;
    public long expire;

    public boolean isExpired() {
        return expire > 0 && System.currentTimeMillis() / 1000 >= expire;
    }
}
