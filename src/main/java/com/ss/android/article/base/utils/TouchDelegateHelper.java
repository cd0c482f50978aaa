/*
 * Lets a small view respond to touches in a larger area around it, with padding given in dp on
 * each side. obtain or getInstance loads a per-thread helper with the target view and the
 * container that will receive the touches. A delegate overload then checks that the container is
 * an ancestor of the target, converts the padding to pixels and queues a one-shot pre-draw
 * listener. On the next draw pass, that listener measures the target's position inside the
 * container and records the grown rectangle in the container's ExpandedTouchDelegate.
 */
package com.ss.android.article.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.Keep;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TouchDelegateHelper {
    public static ChangeQuickRedirect patchRedirect;
    private View parentView;
    private View targetView;
    /**
     * One helper per thread, created on first get. Each obtain or getInstance on the same thread
     * overwrites the views held by that one object, so configure it and call delegate before
     * obtaining again.
     */
    private static ThreadLocal<TouchDelegateHelper> threadLocalHelper = new ThreadLocal() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Object initialValue() {
            return create();
        }

        public TouchDelegateHelper create() {
            // When PatchProxy.isSupport reports a patch for this method, accessDispatch's result
            // is returned and the body below is skipped; the same guard opens each patched method
            // here.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30375, new Class[0], TouchDelegateHelper.class)) {
                return (TouchDelegateHelper) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30375, new Class[0], TouchDelegateHelper.class);
            }
            return new TouchDelegateHelper();
        }
    };

    /**
     * Returns null for a null view, and also when the parent is not a View, such as a detached
     * view or the root of the hierarchy.
     */
    public static View getParentView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, 30365, new Class[]{View.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, 30365, new Class[]{View.class}, View.class);
        } else if (view == null) {
            return null;
        } else {
            if (view.getParent() instanceof View) {
                return (View) view.getParent();
            }
            return null;
        }
    }

    /**
     * The container is the target's direct parent, which may be null; delegate then does nothing.
     */
    public static TouchDelegateHelper obtain(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, 30368, new Class[]{View.class}, TouchDelegateHelper.class)) {
            return (TouchDelegateHelper) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, 30368, new Class[]{View.class}, TouchDelegateHelper.class);
        }
        TouchDelegateHelper touchDelegateHelper = threadLocalHelper.get();
        touchDelegateHelper.targetView = view;
        touchDelegateHelper.parentView = getParentView(view);
        return touchDelegateHelper;
    }

    @Keep
    public static TouchDelegateHelper getInstance(View view, View view2) {
        if (PatchProxy.isSupport(new Object[]{view, view2}, null, patchRedirect, true, 30369, new Class[]{View.class, View.class}, TouchDelegateHelper.class)) {
            return (TouchDelegateHelper) PatchProxy.accessDispatch(new Object[]{view, view2}, null, patchRedirect, true, 30369, new Class[]{View.class, View.class}, TouchDelegateHelper.class);
        }
        TouchDelegateHelper touchDelegateHelper = threadLocalHelper.get();
        touchDelegateHelper.targetView = view;
        touchDelegateHelper.parentView = view2;
        return touchDelegateHelper;
    }

    private TouchDelegateHelper() {
    }

    /** The target's own parent is the container whose touch area grows (as obtain). */
    public static TouchDelegateHelper getInstance(View view) {
        return obtain(view);
    }

    /** Grows the touch area by the same amount on all four sides (as expandAll). */
    public void delegate(float f) {
        expandAll(f);
    }

    /**
     * Walks up from view one parent at a time. It stops with true when a parent is view2, and with
     * false at the first parent that is not a View, which includes a null parent.
     */
    private static boolean isAncestor(View view, View view2) {
        if (PatchProxy.isSupport(new Object[]{view, view2}, null, patchRedirect, true, 30370, new Class[]{View.class, View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, view2}, null, patchRedirect, true, 30370, new Class[]{View.class, View.class}, Boolean.TYPE)).booleanValue();
        }
        View current = view;
        while (true) {
            ViewParent parent = current.getParent();
            if (parent == view2) {
                return true;
            }
            if (!(parent instanceof View)) {
                return false;
            }
            current = (View) parent;
        }
    }

    // The callers' names for obtain, expandAll and expandBy (getInstance(View) and delegate(float) stand above).
    public static TouchDelegateHelper of(View view) {
        return obtain(view);
    }

    public static TouchDelegateHelper b(View view) {
        return obtain(view);
    }

    public void delegate(float f, float f2) {
        expandBy(f, f2);
    }

    public void delegateAll(float f) {
        expandAll(f);
    }

    public void expand(float f) {
        expandAll(f);
    }

    public void expand(float f, float f2) {
        expandBy(f, f2);
    }

    public void a(float f, float f2) {
        expandBy(f, f2);
    }

    public void expandTouchArea(float f, float f2) {
        expandBy(f, f2);
    }

    /**
     * Example: expandAll(8) pads left, top, right and bottom by 8 dp each.
     */
    public void expandAll(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, patchRedirect, false, 30371, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, patchRedirect, false, 30371, new Class[]{Float.TYPE}, Void.TYPE);
        } else {
            delegate(f, f, f, f);
        }
    }

    /**
     * f pads left and right and f2 pads top and bottom. Example: expandBy(4, 12) passes (4, 12, 4,
     * 12) to delegate.
     */
    public void expandBy(float f, float f2) {
        if (PatchProxy.isSupport(new Object[]{new Float(f), new Float(f2)}, this, patchRedirect, false, 30372, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f), new Float(f2)}, this, patchRedirect, false, 30372, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE);
        } else {
            delegate(f, f2, f, f2);
        }
    }

    @Keep
    public void delegate(float f, float f2, float f3, float f4) {
        if (PatchProxy.isSupport(new Object[]{new Float(f), new Float(f2), new Float(f3), new Float(f4)}, this, patchRedirect, false, 30373, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f), new Float(f2), new Float(f3), new Float(f4)}, this, patchRedirect, false, 30373, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        View view = this.parentView;
        if (targetView != null && view != null && isAncestor(targetView, view)) {
            Context context = targetView.getContext();
            // Each dp value becomes pixels and is truncated by the int cast. Example: 10 dp at
            // density 2.75 gives 27.5, stored as 27.
            int left = (int) UIUtils.dip2Px(context, f);
            int top = (int) UIUtils.dip2Px(context, f2);
            int right = (int) UIUtils.dip2Px(context, f3);
            int bottom = (int) UIUtils.dip2Px(context, f4);
            DelegateAreaListener delegateAreaListener = new DelegateAreaListener(targetView, view, left, top, right, bottom);
            // Layout may not be finished yet, so measuring waits until just before the container
            // is next drawn.
            view.getViewTreeObserver().addOnPreDrawListener(delegateAreaListener);
            // Clearing both fields makes a second delegate call without a fresh obtain do nothing,
            // instead of adding the same area again.
            this.parentView = null;
            targetView = null;
        }
    }

    /**
     * Holds one pending expansion: the target, its container and the four pixel insets, applied at
     * most once.
     */
    static class DelegateAreaListener implements ViewTreeObserver.OnPreDrawListener {
        public static ChangeQuickRedirect patchRedirect;
        private int bottomInset;
        private View parentView;
        private int leftInset;
        private int rightInset;
        private int topInset;
        private View touchView;

        public DelegateAreaListener(View view, View view2, int i, int i2, int i3, int i4) {
            this.touchView = view;
            this.parentView = view2;
            this.leftInset = i;
            this.topInset = i2;
            this.rightInset = i3;
            this.bottomInset = i4;
        }

        @Override
        public boolean onPreDraw() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30376, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30376, new Class[0], Boolean.TYPE)).booleanValue();
            } else if (this.parentView == null) {
                return true;
            } else {
                // Removed before any early return, so this listener runs only once, even when the
                // target turns out to be detached or cannot be located.
                this.parentView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (this.touchView.getParent() == null) {
                    return true;
                }
                // The target's x and y offset inside the container. A null result skips the
                // expansion.
                int[] location = UIUtils.getLocationInAncestor(this.touchView, this.parentView);
                if (location == null) {
                    return true;
                }
                Rect rect = new Rect();
                // Example: offset (100, 40), a 48×48 target and 30 px on every side give the rect
                // (70, 10)–(178, 118).
                rect.left = location[0] - this.leftInset;
                rect.top = location[1] - this.topInset;
                rect.right = location[0] + this.touchView.getWidth() + this.rightInset;
                rect.bottom = location[1] + this.touchView.getHeight() + this.bottomInset;
                TouchBounds touchBounds = new TouchBounds(rect, this.touchView);
                // One ExpandedTouchDelegate per container collects the areas of all its targets.
                // Installing a new one would drop areas added earlier.
                if (this.parentView.getTouchDelegate() instanceof ExpandedTouchDelegate) {
                    ((ExpandedTouchDelegate) this.parentView.getTouchDelegate()).addTouchBounds(touchBounds);
                } else {
                    ExpandedTouchDelegate expandedTouchDelegate = new ExpandedTouchDelegate(this.parentView);
                    expandedTouchDelegate.addTouchBounds(touchBounds);
                    this.parentView.setTouchDelegate(expandedTouchDelegate);
                }
                // Releases both views so this listener no longer holds references to the
                // hierarchy.
                this.parentView = null;
                this.touchView = null;
                return true;
            }
        }
    }
}
