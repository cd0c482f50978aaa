/*
 * Gives several children of one parent touch areas larger than their own bounds: ViewAnimator
 * registers each grown rectangle through addTouchBounds, and onTouchEvent picks a child on the
 * down event and forwards the rest of that gesture to it.
 */
package com.ss.android.article.base.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A parent's touch delegate that holds the grown areas of several children; a touch that starts
 * inside one of them goes to that child until the gesture ends.
 */
public class ExpandedTouchDelegate extends TouchDelegate {
    private final List<TouchBounds> touchBoundsList = new ArrayList<>();
    private TouchBounds current;

    public ExpandedTouchDelegate(View parent) {
        // The base class's rectangle stays empty and is never consulted, because onTouchEvent
        // below never calls the inherited version.
        super(new Rect(), parent);
    }

    public void addTouchBounds(TouchBounds touchBounds) {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // checked; each view keeps only its latest area.
        for (int i = touchBoundsList.size() - 1; i >= 0; i--) {
            if (touchBoundsList.get(i).view == touchBounds.view) {
                touchBoundsList.remove(i);
            }
        }
        touchBoundsList.add(touchBounds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        TouchBounds target = current;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            current = null;
            for (TouchBounds touchBounds : touchBoundsList) {
                if (touchBounds.view.isShown() && touchBounds.bounds.contains(x, y)) {
                    current = touchBounds;
                    break;
                }
            }
            target = current;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // target still holds the child here, so the up or cancel event itself is delivered
            // before the gesture is dropped.
            current = null;
        }
        if (target == null) {
            return false;
        }
        MotionEvent copy = MotionEvent.obtain(event);
        // The copy is moved to the child's centre so it lands inside the child wherever in the
        // grown area the finger is; the original event is left untouched.
        copy.setLocation(target.view.getWidth() / 2f, target.view.getHeight() / 2f);
        boolean handled = target.view.dispatchTouchEvent(copy);
        copy.recycle();
        return handled;
    }
}
