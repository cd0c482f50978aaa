// Stand-in for the maker's push manager (renamed b_2): a(context, debug) starts the manager for
// the application; there is no push host, so it only records that it was started.
package com.ss.android.pushmanager.a;

import android.content.Context;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private Context context;
    private boolean debug;

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(Context context, boolean debug) {
        this.context = context == null ? null : context.getApplicationContext();
        this.debug = debug;
    }

    public boolean isStarted() {
        return context != null;
    }
}
