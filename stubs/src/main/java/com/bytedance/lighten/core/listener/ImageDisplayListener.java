// Stand-in for the maker's Lighten image library: told when an image is shown in its view or fails.
package com.bytedance.lighten.core.listener;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.core.m;

public interface ImageDisplayListener {
    void onComplete(Uri uri, View view, m info, Animatable animatable);

    void onFailed(Uri uri, View view, Throwable throwable);
}
