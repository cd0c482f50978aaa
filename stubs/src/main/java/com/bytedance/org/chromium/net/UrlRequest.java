// Stand-in for the maker's Cronet fork: a request of the Cronet engine (no engine runs here).
package com.bytedance.org.chromium.net;

public abstract class UrlRequest {
    public abstract static class Callback {
        public abstract void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error);
    }

    public abstract static class StatusListener {
    }
}
