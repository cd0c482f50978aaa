// Stand-in for the maker's push SDK: a hook the push SDK tells about its start and stop.
package com.ss.android.message;

import android.content.Context;

public interface PushLifeAdapter {
    void onCreate(Context context);

    void onDestroy(Context context);
}
