// Stand-in for the maker's JS bridge SDK: its configuration; a_2 is the builder (debug, app
// name, two switches, the application context).
package com.bytedance.sdk.bridge;

import android.content.Context;

public class b_2 {
    public boolean debug;
    public String appName;
    public boolean flagB;
    public boolean flagA;
    public Context context;

    public static class a_2 {
        private final b_2 config = new b_2();
        private boolean debugSet;

        public a_2 a(boolean flag) {
            // The first boolean given is the debug switch, a later one the second switch.
            if (!debugSet) {
                config.debug = flag;
                debugSet = true;
            } else {
                config.flagA = flag;
            }
            return this;
        }

        public a_2 a(String appName) { config.appName = appName; return this; }

        public a_2 b(boolean flag) { config.flagB = flag; return this; }

        public a_2 a(Context context) { config.context = context; return this; }

        public b_2 a() { return config; }
    }
}
