// Stand-in for the maker's touch-area helper (ViewAnimator in article.base.util): widens a view's
// touch area on its parent by the given dp on every side.
package com.ss.android.article.base.util;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;

public class ViewAnimator {
    private final View mView;

    private ViewAnimator(View view) {
        mView = view;
    }

    public static ViewAnimator with(View view) {
        return new ViewAnimator(view);
    }

    public void translateY(float dp) {
        final View view = mView;
        if (view == null || !(view.getParent() instanceof View)) return;
        final View parent = (View) view.getParent();
        final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.inset(-px, -px);
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
