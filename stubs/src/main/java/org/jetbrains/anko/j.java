// Stand-in for Anko Commons (org.jetbrains.anko), its view property setters under the shortened
// names the callers use: j.a(TextView, color) = textColor, j.c(View, px) = leftPadding,
// j.a(View, px) = rightPadding (which padding each letter stands for is read from the one call
// site that sets both, to the same value).
package org.jetbrains.anko;

import android.view.View;
import android.widget.TextView;

public final class j {
    private j() {
    }

    public static void a(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void a(View view, int value) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), value, view.getPaddingBottom());
    }

    public static void c(View view, int value) {
        view.setPadding(value, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }
}
