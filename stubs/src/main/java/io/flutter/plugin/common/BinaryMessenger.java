// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common). No Dart runs here: channels
// deliver in process. A channel's handler is kept by name, and a call sent on the channel (as the
// Dart side would send it) reaches that handler, its reply going back to the given Result.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    /** Sends a method call on the channel; false when no handler is set for it. */
    boolean send(String channel, MethodCall call, MethodChannel.Result reply);

    /** Starts listening on an event channel; false when no stream handler is set for it. */
    boolean listen(String channel, Object arguments, EventChannel.EventSink events);
}
