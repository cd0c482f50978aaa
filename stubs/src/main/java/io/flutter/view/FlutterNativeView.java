// Stand-in for Flutter's engine (io.flutter.view): the native side of a Flutter view, which runs
// the Dart isolate. No Dart runs here: it only tells whether it was detached or destroyed.
package io.flutter.view;

public class FlutterNativeView {
    private boolean attached = true;

    public boolean isAttached() {
        return attached;
    }

    public void detach() {
        attached = false;
    }

    public void destroy() {
        attached = false;
    }
}
