/*
 * Groups three nested wrappers. Classes a and b pass each call they override straight to the
 * instance held in their field. UrlRequestStatusListener only extends the status listener type and
 * overrides nothing.
 */
package com.bytedance.org.chromium.net.impl;

import com.bytedance.org.chromium.net.CronetException;
import com.bytedance.org.chromium.net.UploadDataProvider;
import com.bytedance.org.chromium.net.UrlRequest;
import com.bytedance.org.chromium.net.UrlResponseInfo;

import java.io.IOException;

public class VersionSafeCallbacks {
    public static final class a extends UploadDataProvider {

        /**
         * Wrapped provider that receives getLength and close, so it must be non-null whenever
         * either is called.
         */
        private UploadDataProvider a;

        @Override
        public long getLength() throws IOException {
            return this.a.getLength();
        }

        @Override
        public void close() throws IOException {
            this.a.close();
        }
    }

    public static final class b extends UrlRequest.Callback {

        /**
         * Wrapped callback that receives every onFailed call with the same request, response info
         * and error.
         */
        private UrlRequest.Callback a;

        @Override
        public void onFailed(UrlRequest request, UrlResponseInfo responseInfo, CronetException error) {
            this.a.onFailed(request, responseInfo, error);
        }

    }

    public static final class UrlRequestStatusListener extends UrlRequest.StatusListener {

    }
}
