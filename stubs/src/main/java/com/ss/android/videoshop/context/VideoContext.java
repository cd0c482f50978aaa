// Stand-in for the maker's video player framework (VideoShop) video context: one per Activity. It
// knows the player of the activity that played last (SimpleMediaView registers itself when it
// plays), passes the player's events to the listeners registered here, and runs the page-wide
// calls on that player: o() play, A() pause, m() release, r() playing, C() paused, w() completed,
// g() position, x() duration. Lifecycle handlers registered here hear the page's lifecycle.
package com.ss.android.videoshop.context;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.ss.android.videoshop.api.h;
import com.ss.android.videoshop.api.stub.VideoLifecycleListenerStub;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoContext {
    private final List<h> listeners = new CopyOnWriteArrayList<>();
    private final Map<Lifecycle, LifecycleObserver> observers = new HashMap<>();
    private WeakReference<SimpleMediaView> current = new WeakReference<>(null);
    private boolean trafficCheck = true;

    public static VideoContext a(Context context) {
        return Keeper.KEEPER.getVideoContext(context);
    }

    public static VideoContext getVideoContext(Context context) {
        return a(context);
    }

    // ---- listeners ----

    public void a(h listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void b(h listener) {
        listeners.remove(listener);
    }

    public List<h> getListeners() {
        return new ArrayList<>(listeners);
    }

    // ---- lifecycle ----

    public void a(Lifecycle lifecycle, VideoLifecycleListenerStub handler) {
        if (lifecycle == null || handler == null) return;
        b(lifecycle);
        LifecycleEventObserver observer = (owner, event) -> {
            switch (event) {
                case ON_CREATE: handler.onLifeCycleOnCreate(owner, this); break;
                case ON_START: handler.onLifeCycleOnStart(owner, this); break;
                case ON_RESUME: handler.onLifeCycleOnResume(owner, this); break;
                case ON_PAUSE: handler.onLifeCycleOnPause(owner, this); break;
                case ON_STOP: handler.onLifeCycleOnStop(owner, this); break;
                case ON_DESTROY:
                    handler.onLifeCycleOnDestroy(owner, this);
                    b(owner.getLifecycle());
                    break;
                default: break;
            }
        };
        observers.put(lifecycle, observer);
        lifecycle.addObserver(observer);
    }

    public void b(Lifecycle lifecycle) {
        if (lifecycle == null) return;
        LifecycleObserver observer = observers.remove(lifecycle);
        if (observer != null) lifecycle.removeObserver(observer);
    }

    // ---- the current player ----

    /** Called by a player when it starts playing: it becomes the one the page-wide calls act on. */
    public void setCurrentMediaView(SimpleMediaView mediaView) {
        current = new WeakReference<>(mediaView);
    }

    public SimpleMediaView getCurrentMediaView() {
        return current.get();
    }

    /** Releases the current video. */
    public void m() {
        SimpleMediaView view = current.get();
        if (view != null) view.j();
    }

    /** Plays (or resumes) the current video. */
    public void o() {
        SimpleMediaView view = current.get();
        if (view != null) view.g();
    }

    /** Pauses the current video. */
    public void A() {
        SimpleMediaView view = current.get();
        if (view != null) view.i();
    }

    public boolean r() {
        SimpleMediaView view = current.get();
        return view != null && view.h();
    }

    public boolean C() {
        SimpleMediaView view = current.get();
        return view != null && view.getVideoStateInquirer().f();
    }

    public boolean w() {
        SimpleMediaView view = current.get();
        return view != null && view.getVideoStateInquirer().h();
    }

    public boolean isPaused() {
        return C();
    }

    /** Full screen: the stand-in player does not go full screen. */
    public boolean q() {
        SimpleMediaView view = current.get();
        return view != null && view.getVideoStateInquirer().i();
    }

    public int g(boolean unused) {
        SimpleMediaView view = current.get();
        return view == null ? 0 : view.getVideoStateInquirer().d();
    }

    public int x() {
        SimpleMediaView view = current.get();
        return view == null ? 0 : view.getVideoStateInquirer().c();
    }

    /** Whether players of this page check for a mobile network before playing. */
    public void i(boolean check) {
        trafficCheck = check;
    }

    public boolean isTrafficCheck() {
        return trafficCheck;
    }

    /** The current frame of the current video, or null. */
    public Bitmap G() {
        SimpleMediaView view = current.get();
        return view == null ? null : view.getVideoFrame();
    }

    public enum Keeper {
        KEEPER;

        private final WeakHashMap<Activity, VideoContext> contexts = new WeakHashMap<>();

        /** The activity's video context, made on first use; null when the context has no activity. */
        public synchronized VideoContext getVideoContext(Context context) {
            Activity activity = com.ss.android.videoshop.h.d.a(context);
            if (activity == null) {
                return null;
            }
            VideoContext videoContext = contexts.get(activity);
            if (videoContext == null) {
                videoContext = new VideoContext();
                contexts.put(activity, videoContext);
            }
            return videoContext;
        }
    }
}
