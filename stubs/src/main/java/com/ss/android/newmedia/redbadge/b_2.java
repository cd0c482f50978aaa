// Stand-in for the maker's red-badge SDK: its control client (renamed b_2), one per application.
// The app tells it when a screen comes to the front (a()) and leaves it (b()); with no launcher
// badge service here it only keeps whether the app is in front.
package com.ss.android.newmedia.redbadge;

import android.content.Context;

public class b_2 {
    private static b_2 instance;

    private boolean resumed;

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** A screen of the app came to the front. */
    public void a() {
        resumed = true;
    }

    /** The screen in front left. */
    public void b() {
        resumed = false;
    }

    /** Whether a screen of the app is in front. */
    public boolean c() {
        return resumed;
    }
}
