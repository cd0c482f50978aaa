// Stand-in for the maker's TouchDelegateHelper (com.ss.android.article.base.utils): grows a view's
// touch area by installing a TouchDelegate on its parent once the view is laid out.
package com.ss.android.article.base.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchDelegateHelper {
    private final View view;

    private TouchDelegateHelper(View view) {
        this.view = view;
    }

    public static TouchDelegateHelper getInstance(View view) {
        return new TouchDelegateHelper(view);
    }

    /** Grows the touch area by px on every side. */
    public void delegate(final float px) {
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                if (!(view.getParent() instanceof View)) {
                    return;
                }
                Rect rect = new Rect();
                view.getHitRect(rect);
                int add = (int) px;
                rect.inset(-add, -add);
                ((View) view.getParent()).setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /** Grows the touch area by horizontal px on the left and right, vertical px on the top and bottom. */
    public void a(final float horizontal, final float vertical) {
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                if (!(view.getParent() instanceof View)) {
                    return;
                }
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.inset(-(int) horizontal, -(int) vertical);
                ((View) view.getParent()).setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
