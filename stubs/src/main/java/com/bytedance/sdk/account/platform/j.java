// Stand-in for the maker's carrier one-click sign-in SDK (com.bytedance.sdk.account.platform): a
// one-click login task (renamed j). The service hands it the sign-in result (a(api.d.b_2)) or the
// failure (a(platform.a.b_2)); b() cancels it, after which nothing more is delivered.
package com.bytedance.sdk.account.platform;

import android.content.Context;

public abstract class j {
    protected final Context context;
    private volatile boolean cancelled;

    public j(Context context) {
        this.context = context;
    }

    /** The sign-in succeeded (or the account SDK answered with an error code in e). */
    public abstract void a(com.bytedance.sdk.account.api.d.b_2 result);

    /** The carrier step failed. */
    public abstract void a(com.bytedance.sdk.account.platform.a.b_2 response);

    /** Cancels the task. */
    public void b() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
