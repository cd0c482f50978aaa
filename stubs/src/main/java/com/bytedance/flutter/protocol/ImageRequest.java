// Stand-in for the maker's Flutter image protocol request (com.bytedance.flutter.protocol.ImageRequest),
// the unrenamed name of com.bytedance.flutter.a.a_2, with its builder.
package com.bytedance.flutter.protocol;

import com.bridge.core.callback.ResultCallback;
import com.bytedance.flutter.a.a_2;

import java.util.Map;

public class ImageRequest extends a_2 {

    public ImageRequest(String url, String drawableName, Callback callback) {
        super(url, drawableName, callback);
    }

    public static class ImageRequestBuilder {
        private String url;
        private String name;
        private ResultCallback callback;

        public ImageRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public ImageRequestBuilder name(String name) {
            this.name = name;
            return this;
        }

        public ImageRequestBuilder callback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }

        public ImageRequest build() {
            final ResultCallback resultCallback = callback;
            return new ImageRequest(url, name, new Callback() {
                @Override
                public void a(Map<String, Object> result) {
                    if (resultCallback != null) {
                        resultCallback.onResult(result);
                    }
                }
            });
        }
    }
}
