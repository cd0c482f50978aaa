// Stand-in for the maker's Lighten image library: told of a decoded bitmap or the failure.
package com.bytedance.lighten.core.listener;

import android.graphics.Bitmap;

public abstract class f {
    public abstract void a(Bitmap bitmap);

    public abstract void a(Throwable throwable);
}
