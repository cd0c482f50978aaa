// Stand-in for Anko Commons (org.jetbrains.anko), its async helpers under the shortened name the
// callers use: h.a(context, f) = Context.runOnUiThread(f).
package org.jetbrains.anko;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class h {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private h() {
    }

    /** Runs f on the main thread: at once when called there, else posted to it. */
    public static void a(final Context context, final Function1<? super Context, Unit> f) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            f.invoke(context);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    f.invoke(context);
                }
            });
        }
    }
}
