// Stand-in for Anko Commons (org.jetbrains.anko), its SDK property setters under the shortened
// name the callers use: k.a(view, color) = View.backgroundColor.
package org.jetbrains.anko;

import android.view.View;

public final class k {
    private k() {
    }

    public static void a(View view, int color) {
        view.setBackgroundColor(color);
    }
}
