// Stand-in for the maker's impression SDK: the visibility tracker of an impression view (renamed c). The view forwards its size, attach, temporary-detach and visibility changes; the tracker tells the listeners when the view comes on screen (attached, shown, with a size) and when it leaves.
package com.bytedance.article.common.impression;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c {
    private final View mView;
    private final List<a_2> mListeners = new CopyOnWriteArrayList<>();
    private boolean mAttached;
    private boolean mTemporaryDetached;
    private boolean mVisible;
    private boolean mPaused;

    public c(View view) {
        mView = view;
    }

    /** Adds a listener. */
    public void a(a_2 listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    /** onSizeChanged */
    public void a(int w, int h, int oldw, int oldh) {
        update();
    }

    /** onAttachedToWindow */
    public void b() {
        mAttached = true;
        update();
    }

    /** onDetachedFromWindow */
    public void c() {
        mAttached = false;
        update();
    }

    /** onStartTemporaryDetach */
    public void d() {
        mTemporaryDetached = true;
        update();
    }

    /** onFinishTemporaryDetach */
    public void e() {
        mTemporaryDetached = false;
        update();
    }

    /** onVisibilityChanged */
    public void a(int visibility) {
        update();
    }

    /** The page was resumed. */
    public void f() {
        mPaused = false;
        update();
    }

    /** The page was paused: the view counts as hidden until it is resumed. */
    public void g() {
        mPaused = true;
        update();
    }

    /** Checks the visibility again. */
    public void h() {
        update();
    }

    private void update() {
        boolean visible = !mPaused && mAttached && !mTemporaryDetached && mView.isShown()
                && mView.getWidth() > 0 && mView.getHeight() > 0;
        if (visible == mVisible) return;
        mVisible = visible;
        for (a_2 listener : mListeners) listener.a(visible);
    }
}
