package com.bytedance.flutter.plugin.image;

import android.content.Context;

import com.bytedance.flutter.protocol.ImageProtocol;
import com.bytedance.flutter.protocol.ImageRequest.ImageRequestBuilder;

import io.flutter.view.AndroidImageLoader;
import io.flutter.view.NativeLoadCallback;

/**
 * The Flutter engine's image loader: a frame the engine asks for (by the image's url as key) is
 * requested from the image protocol, whose reply ImageFrameCallback hands back to the engine. With no
 * image protocol the frame fails.
 */
public class FlutterImageLoader implements AndroidImageLoader.RealImageLoader {

    private final Context context;

    public FlutterImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void getNextFrame(String key, NativeLoadCallback callback) {
        ImageProtocol imageProtocol = ImageProtocolProvider.getImageProtocol(context);
        if (imageProtocol == null) {
            callback.onGetNextFrameFail(key);
            return;
        }
        imageProtocol.getNextFrame(new ImageRequestBuilder()
                .url(key)
                .callback(new ImageFrameCallback(this, callback, key))
                .build());
    }
}
