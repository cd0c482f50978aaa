/*
 * Several setters and colour functions only forward to one implementation, so a change there
 * reaches all the names that forward to it. The activity lookup unwraps contexts, the margin and
 * padding updates treat KEEP per side, and release clears image and background drawables.
 */
package com.renrazo.doraemon.utility;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * View helpers. In the margin and padding setters a value of KEEP (-3) leaves that side as it is.
 */
public final class KYViewUtils {

    /**
     * Because KEEP is -3, a margin or padding of exactly -3 can't be set through these methods;
     * other negative values pass through.
     */
    public static final int KEEP = -3;

    private KYViewUtils() {
    }

    /** The activity a context is or wraps, or null. */
    public static Activity getActivity(Context context) {
        // Unwraps base contexts one at a time; the application context unwraps to a base that is
        // no wrapper and gives null.
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity a view sits in, or null. */
    public static Activity getActivity(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    public static void updateLayoutMargin(View view, int left, int top, int right, int bottom) {
        // Only margin layout params carry margins; a view with other params, or none yet, is left
        // unchanged.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (left != KEEP) params.leftMargin = left;
        if (top != KEEP) params.topMargin = top;
        if (right != KEEP) params.rightMargin = right;
        if (bottom != KEEP) params.bottomMargin = bottom;
        // Setting the params back requests a new layout for the changed margins.
        view.setLayoutParams(params);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        updateLayoutMargin(view, left, top, right, bottom);
    }

    public static void setLayoutMargins(View view, int left, int top, int right, int bottom) {
        updateLayoutMargin(view, left, top, right, bottom);
    }

    public static void updateMargin(View view, int left, int top, int right, int bottom) {
        updateLayoutMargin(view, left, top, right, bottom);
    }

    public static void updatePadding(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        // For example updatePadding(v, KEEP, 8, KEEP, KEEP) sets only the top to 8 and keeps the
        // other three sides.
        view.setPadding(left == KEEP ? view.getPaddingLeft() : left,
                top == KEEP ? view.getPaddingTop() : top,
                right == KEEP ? view.getPaddingRight() : right,
                bottom == KEEP ? view.getPaddingBottom() : bottom);
    }

    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        updatePadding(view, left, top, right, bottom);
    }

    /** The colour with its alpha set to the fraction given (0 to 1, clamped). */
    public static int getColorWithAlpha(int color, float alpha) {
        // Alpha 0.5 gives round(127.5) = 128 and 1.5 clamps to 1, giving 255; the colour's own
        // alpha is dropped.
        float a = Math.max(0f, Math.min(1f, alpha));
        return Color.argb(Math.round(255 * a), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int adjustAlpha(int color, float alpha) {
        return getColorWithAlpha(color, alpha);
    }

    public static int applyAlpha(int color, float alpha) {
        return getColorWithAlpha(color, alpha);
    }

    /** Draws the view, at its laid-out size, into a new bitmap; null when it has no size. */
    public static Bitmap getBitmapFromView(View view) {
        // A view not yet laid out has zero size, which createBitmap rejects, so null is returned
        // instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Drops the drawables an image view holds (its image and background). */
    public static void release(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null) {
                // Unhooks the drawable so it no longer invalidates this view, even if something
                // else still holds it.
                drawable.setCallback(null);
            }
            ((ImageView) view).setImageDrawable(null);
        }
        // Runs for every view, so views that are not images lose their background too.
        view.setBackground(null);
    }

    public static void releaseView(View view) {
        release(view);
    }
}
