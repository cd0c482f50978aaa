// Stand-in for the maker's Flutter texture view (io.flutter.view): the view a Flutter page draws
// in. No engine or Dart runs here; as the page's messenger it keeps each channel's handler and
// delivers the calls sent on a channel to it in process, replies going back to the caller.
package io.flutter.view;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class FlutterTextureView extends View implements BinaryMessenger {
    private final io.flutter.app.FlutterPluginRegistry pluginRegistry;
    private FlutterNativeView nativeView = new FlutterNativeView();
    private final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();

    public FlutterTextureView(Context context, PluginRegistry pluginRegistry) {
        super(context);
        this.pluginRegistry = new io.flutter.app.FlutterPluginRegistry(pluginRegistry);
    }

    public io.flutter.app.FlutterPluginRegistry getPluginRegistry() {
        return pluginRegistry;
    }

    /** The native side (no Dart runs); null once destroyed. */
    public FlutterNativeView getFlutterNativeView() {
        return nativeView;
    }

    /** Detaches the view: the native side goes and the channels' handlers are dropped. */
    public void destroy() {
        if (nativeView != null) {
            nativeView.destroy();
        }
        nativeView = null;
        methodHandlers.clear();
        streamHandlers.clear();
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    @Override
    public boolean send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, reply);
        return true;
    }

    @Override
    public boolean listen(String channel, Object arguments, EventChannel.EventSink events) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onListen(arguments, events);
        return true;
    }

    public interface Provider {
        FlutterTextureView getFlutterView();
    }
}
