/*
 * Maps a vertical scroll offset to a cover rate between 0 and 1 and restyles a CommonToolbarLayout
 * and a status bar view from it. Each of the three static methods computes the rate the same way,
 * as the offset over the gap between the toolbar's bottom and the cover view's top, capped at 1
 * and damped below 0.8, then picks one of three bands. The first two differ only in the icons
 * shown in the lowest band; the third switches collapsed and expanded styles instead of icons.
 * They keep no state of their own, but the middle band leaves earlier icon settings in place, so
 * the toolbar's look depends on the previous calls.
 */
package com.renrazo.dravovik.courses.common;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.doraemon.utility.KYViewUtils;
import com.renrazo.dravovik.R;
import com.renrazo.uikit.statusbar.StatusBarHelper;

public class ToolbarScrollHelper {
    public static ChangeQuickRedirect quickRedirect;

    public ToolbarScrollHelper() {
    }

    public static void applyToolbarScrollStyle(Activity activity, int verticalOffset, View coverView, CommonToolbarLayout toolbarLayout, View statusBarView) {
        if (!PatchProxy.proxy(new Object[]{activity, verticalOffset, coverView, toolbarLayout, statusBarView}, (Object)null, quickRedirect, true, 33594).isSupported) {
            // The absolute offset is used, so scrolling either way counts. With the cover at y 500
            // and the toolbar at y 0 and 200 high, an offset of -100 gives 100 / 300, about 0.33.
            float coverRate = (float)Math.abs(verticalOffset) * 1.0F / (coverView.getY() - toolbarLayout.getY() - (float)toolbarLayout.getHeight());
            // Capping at 1 stops overscrolling from going past the collapsed state; a zero gap
            // with a nonzero offset divides to Infinity, which this also turns into 1.
            coverRate = Math.min(coverRate, 1.0F);
            // Damping makes the bands uneven: 0.33 becomes about 0.17 and lands in the lowest
            // band, a raw 0.6 becomes 0.54 and reaches the middle band, and only raw rates of 0.97
            // or more reach the top band, since values from 0.8 up are not scaled.
            if (coverRate < 0.4F) {
                coverRate *= 0.5F;
            } else if (coverRate < 0.8F) {
                coverRate *= 0.9F;
            }

            if (coverRate > 1.0F) {
                coverRate = 1.0F;
            }

            // The top band switches both toolbar icons, uses color i as the background and turns
            // the light status bar mode on.
            if (coverRate >= 0.97F) {
                toolbarLayout.setChildViewRes(4, "", R.drawable.a76);
                toolbarLayout.setChildViewRes(1, "", R.drawable.adq);
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.i));
                StatusBarHelper.setLightStatusBar(activity.getWindow(), true);
            } else if (coverRate > 0.4F) {
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.d));
                StatusBarHelper.setLightStatusBar(activity.getWindow(), false);
            } else {
                toolbarLayout.setChildViewRes(4, "", R.drawable.a);
                toolbarLayout.setChildViewRes(1, "", R.drawable.ads);
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.d));
                StatusBarHelper.setLightStatusBar(activity.getWindow(), false);
            }

            // The status bar view is tinted with color i at the damped rate as alpha, so its tint
            // grows with the rate, from clear at 0 to opaque at 1.
            statusBarView.setBackgroundColor(KYViewUtils.adjustAlpha(ContextCompat.getColor(activity, R.color.i), coverRate));
        }
    }

    /**
     * Same rate, damping and bands as applyToolbarScrollStyle; only the two icons set in the
     * lowest band differ.
     */
    public static void applyToolbarScrollStyleAlt(Activity activity, int verticalOffset, View coverView, CommonToolbarLayout toolbarLayout, View statusBarView) {
        if (!PatchProxy.proxy(new Object[]{activity, verticalOffset, coverView, toolbarLayout, statusBarView}, (Object)null, quickRedirect, true, 33593).isSupported) {
            float coverRate = (float)Math.abs(verticalOffset) * 1.0F / (coverView.getY() - toolbarLayout.getY() - (float)toolbarLayout.getHeight());
            coverRate = Math.min(coverRate, 1.0F);
            if (coverRate < 0.4F) {
                coverRate *= 0.5F;
            } else if (coverRate < 0.8F) {
                coverRate *= 0.9F;
            }

            if (coverRate > 1.0F) {
                coverRate = 1.0F;
            }

            if (coverRate >= 0.97F) {
                toolbarLayout.setChildViewRes(4, "", R.drawable.a76);
                toolbarLayout.setChildViewRes(1, "", R.drawable.adq);
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.i));
                StatusBarHelper.setLightStatusBar(activity.getWindow(), true);
            } else if (coverRate > 0.4F) {
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.d));
                StatusBarHelper.setLightStatusBar(activity.getWindow(), false);
            } else {
                toolbarLayout.setChildViewRes(4, "", R.drawable.adl);
                toolbarLayout.setChildViewRes(1, "", R.drawable.adr);
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.d));
                StatusBarHelper.setLightStatusBar(activity.getWindow(), false);
            }

            statusBarView.setBackgroundColor(KYViewUtils.adjustAlpha(ContextCompat.getColor(activity, R.color.i), coverRate));
        }
    }

    /**
     * Uses the same rate and damping but calls showCollapsedStyle at 0.97 or more and
     * showExpandedStyle below it, and turns the light status bar mode on in every band.
     */
    public static void applyToolbarScrollStyleNoIcons(Activity activity, int verticalOffset, View coverView, CommonToolbarLayout toolbarLayout, View statusBarView) {
        if (!PatchProxy.proxy(new Object[]{activity, verticalOffset, coverView, toolbarLayout, statusBarView}, (Object)null, quickRedirect, true, 33595).isSupported) {
            float coverRate = (float)Math.abs(verticalOffset) * 1.0F / (coverView.getY() - toolbarLayout.getY() - (float)toolbarLayout.getHeight());
            coverRate = Math.min(coverRate, 1.0F);
            if ((double)coverRate < 0.4D) {
                coverRate *= 0.5F;
            } else if ((double)coverRate < 0.8D) {
                coverRate *= 0.9F;
            }

            if (coverRate > 1.0F) {
                coverRate = 1.0F;
            }

            if (coverRate >= 0.97F) {
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.i));
                toolbarLayout.showCollapsedStyle();
            } else if ((double)coverRate > 0.4D) {
                toolbarLayout.showExpandedStyle();
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.d));
            } else {
                toolbarLayout.showExpandedStyle();
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.d));
            }

            StatusBarHelper.setLightStatusBar(activity.getWindow(), true);
            statusBarView.setBackgroundColor(KYViewUtils.adjustAlpha(ContextCompat.getColor(activity, R.color.i), coverRate));
        }
    }
}
