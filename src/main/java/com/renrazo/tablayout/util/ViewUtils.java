/*
 * View helpers: one sets visibility only when the value differs and is one of the three View
 * constants, the other converts dp to pixels using the screen density.
 */
package com.renrazo.tablayout.util;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ViewUtils {

    public static ChangeQuickRedirect patchRedirect;

    public static final void setViewVisibility(View view, int visibility) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(visibility)}, null, patchRedirect, true, 65445).isSupported) {
            return;
        }
        // A null view or an unchanged value is skipped, so no redundant setVisibility call is
        // made.
        if (view != null && view.getVisibility() != visibility) {
            if (isVisibilityValid(visibility)) {
                view.setVisibility(visibility);
            }
        }
    }

    private static boolean isVisibilityValid(int visibility) {
        // Accepts only View.VISIBLE, View.GONE and View.INVISIBLE. Any other value is
        // silently ignored.
        return visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE;
    }

    public static float dpToPx(Context context, float dp) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Float.valueOf(dp)}, null, patchRedirect, true, 65446);
        if (proxy.isSupported) {
            return ((Number) proxy.result).floatValue();
        }
        // The added 0.5 makes a later int cast round to nearest: 9dp at density 1.5 is 13.5 + 0.5
        // = 14.0, cast to 14; the float itself is 0.5 above the exact value.
        return (dp * context.getResources().getDisplayMetrics().density) + 0.5f;
    }
}
