// Stand-in for the maker's red-badge SDK: its push hook; when push starts it applies the badge
// settings kept for that context (b.a_2).
package com.ss.android.newmedia.redbadge;

import android.content.Context;

import com.ss.android.message.PushLifeAdapter;
import com.ss.android.newmedia.redbadge.b.a_2;

public class RedBadgePushLifeAdapter implements PushLifeAdapter {
    private boolean started;

    @Override
    public void onCreate(Context context) {
        started = a_2.a(context).b();
    }

    @Override
    public void onDestroy(Context context) {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
