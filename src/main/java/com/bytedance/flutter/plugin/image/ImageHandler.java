/*
 * Serves the "tt_image" Flutter method channel and registers a FlutterImageLoader with the
 * engine's image loader registry when a handler is built. Each call first resolves an
 * ImageProtocol through ImageProtocolProvider, and without one every method answers
 * notImplemented. "fetchImage" and "getScale" check their arguments and build an ImageRequest
 * whose callback passes the protocol's result map straight to result.success. Input errors come
 * back as a success map carrying code -1 rather than as a channel error.
 */
package com.bytedance.flutter.plugin.image;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bridge.core.callback.ResultCallback;
import com.bytedance.flutter.protocol.ImageProtocol;
import com.bytedance.flutter.protocol.ImageRequest.ImageRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.AndroidImageLoader;
import io.flutter.view.ImageLoaderRegistry;

import java.util.HashMap;
import java.util.Map;

public class ImageHandler implements MethodChannel.MethodCallHandler {

    public static ChangeQuickRedirect quickRedirect;


    public static void register(PluginRegistry.Registrar registrar) {
        if (PatchProxy.proxy(new Object[]{registrar}, null, quickRedirect, true, 6683).isSupported) {
            return;
        }
        // The channel name must match the one the Dart side opens; each register call creates a
        // new handler and so a new loader registration attempt.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "tt_image");
        channel.setMethodCallHandler(new ImageHandler(registrar));
    }

    private ImageHandler(PluginRegistry.Registrar registrar) {
        // The context must be set before registerImageLoader runs, since the loader is built from
        // it.
        context = registrar.context().getApplicationContext();
        registerImageLoader(registrar);
    }

    private AndroidImageLoader.RealImageLoader imageLoader;
    private boolean initialized;
    private void registerImageLoader(PluginRegistry.Registrar registrar) {
        if (PatchProxy.proxy(new Object[]{registrar}, this, quickRedirect, false, 6685).isSupported) {
            return;
        }
        // initialized is set only after a successful registration, so a null registry returns
        // early, leaves it false and leaves no loader.
        if (initialized) {
            return;
        }
        ImageLoaderRegistry imageLoaderRegistry = registrar.imageLoaderRegistry();
        if (imageLoaderRegistry == null) {
            return;
        }
        imageLoader = new FlutterImageLoader(context);
        imageLoaderRegistry.registerImageLoader(imageLoader);
        initialized = true;
    }

    private Context context;

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        if (PatchProxy.proxy(new Object[]{call, result}, this, quickRedirect, false, 6686).isSupported) {
            return;
        }
        // The protocol is looked up on every call, so a protocol registered after this handler was
        // created is still picked up by later calls.
        ImageProtocol imageProtocol = ImageProtocolProvider.getImageProtocol(context);
        if (imageProtocol == null) {
            result.notImplemented();
            return;
        }
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("fetchImage")) {
            String url = call.argument("url");
            String drawableName = call.argument("name");
            // Either argument is enough: a null url with name "icon" passes and both go into the
            // request, and only when both are null or empty does the caller get the error map.
            if (TextUtils.isEmpty(url) && TextUtils.isEmpty(drawableName)) {
                sendError(result, "need url or drawableName");
                return;
            }
            imageProtocol.fetchImage(new ImageRequestBuilder()
                    .url(url)
                    .name(drawableName)
                    .callback(new ResultCallback() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onResult(Map map) {
                            if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 6681).isSupported) {
                                return;
                            }
                            // Whatever map the protocol produces, including any error fields of
                            // its own, is returned as a success without changes.
                            result.success(map);
                        }
                    })
                    .build()
            );
        } else if (call.method.equals("getScale")) {
            String name = call.argument("name");
            // getScale needs only the drawable name; no url is put in the request.
            if (TextUtils.isEmpty(name)) {
                sendError(result, "name is empty");
                return;
            }
            imageProtocol.getScale(new ImageRequestBuilder()
                    .name(name)
                    .callback(new ResultCallback() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onResult(Map map) {
                            if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 6682).isSupported) {
                                return;
                            }
                            result.success(map);
                        }
                    })
                    .build()
            );
        } else {
            result.notImplemented();
        }
    }

    /**
     * Errors travel as a normal success reply: sendError(result, "name is empty") delivers {code:
     * -1, errMsg: "name is empty"}, so Dart code must inspect code rather than catch a
     * PlatformException.
     */
    private void sendError(final MethodChannel.Result result, String msg) {
        if (PatchProxy.proxy(new Object[]{result, msg}, this, quickRedirect, false, 6684).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("code", -1);
        map.put("errMsg", msg);
        result.success(map);
    }

}
