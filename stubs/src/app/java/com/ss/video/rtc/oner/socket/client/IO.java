// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.socket.client.IO.
package com.ss.video.rtc.oner.socket.client;

import java.net.URISyntaxException;

public class IO {
    public static class Options {
        public boolean secure;
        public boolean forceNew;
        public boolean reconnection;
        public String[] transports;
        public String path;
        public int reconnectionAttempts;
        public long reconnectionDelayMax;
    }

    public static Socket socket(String uri, Options opts) throws URISyntaxException {
        new java.net.URI(uri);
        // The options are ignored here, unlike socket.io's IO.socket, which applies them.
        return new Socket(uri, opts);
    }
}
