// Stand-in for the maker's common utility UIUtils: view visibility, text, layout and dp helpers.
package com.bytedance.common.utility;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class UIUtils {
    /** Passed as a width or height to updateLayout to keep the current value. */
    public static final int LAYOUT_PARAMS_KEEP = -3;

    public static float dip2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) return 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Widens the view's touch area on its parent by the given dp on each side. */
    public static void expandClickRegion(final View view, final int left, final int top, final int right, final int bottom) {
        if (view == null || !(view.getParent() instanceof View)) return;
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                android.graphics.Rect rect = new android.graphics.Rect();
                view.getHitRect(rect);
                Context context = view.getContext();
                rect.left -= (int) dip2Px(context, left);
                rect.top -= (int) dip2Px(context, top);
                rect.right += (int) dip2Px(context, right);
                rect.bottom += (int) dip2Px(context, bottom);
                parent.setTouchDelegate(new android.view.TouchDelegate(rect, view));
            }
        });
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Sets the text, and hides the view when the text is empty. */
    public static void setTextOrGone(TextView view, CharSequence text) {
        if (view == null) return;
        if (TextUtils.isEmpty(text)) {
            setViewVisibility(view, View.GONE);
        } else {
            view.setText(text);
            setViewVisibility(view, View.VISIBLE);
        }
    }

    public static void setTxtAndAdjustVisible(TextView view, CharSequence text) {
        setTextOrGone(view, text);
    }

    /** Sets the layout size; LAYOUT_PARAMS_KEEP (-3) keeps a dimension as it is. */
    public static void updateLayout(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        boolean changed = false;
        if (width != LAYOUT_PARAMS_KEEP && lp.width != width) { lp.width = width; changed = true; }
        if (height != LAYOUT_PARAMS_KEEP && lp.height != height) { lp.height = height; changed = true; }
        if (changed) view.setLayoutParams(lp);
    }

    /** Sets the margins; LAYOUT_PARAMS_KEEP (-3) keeps a margin as it is. */
    public static void updateLayoutMargin(View view, int left, int top, int right, int bottom) {
        if (view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
        if (left != LAYOUT_PARAMS_KEEP) lp.leftMargin = left;
        if (top != LAYOUT_PARAMS_KEEP) lp.topMargin = top;
        if (right != LAYOUT_PARAMS_KEEP) lp.rightMargin = right;
        if (bottom != LAYOUT_PARAMS_KEEP) lp.bottomMargin = bottom;
        view.setLayoutParams(lp);
    }

    /** The view's position relative to an ancestor, from the offsets of the views in between. */
    public static int[] getLocationInAncestor(View view, View ancestor) {
        int[] location = new int[2];
        View current = view;
        while (current != null && current != ancestor) {
            location[0] += current.getLeft() - current.getScrollX();
            location[1] += current.getTop() - current.getScrollY();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        if (view != null) {
            location[0] += view.getScrollX();
            location[1] += view.getScrollY();
        }
        return location;
    }
}
