package com.ss.android.article.base.utils;

import android.graphics.Rect;
import android.view.View;

/** One child's grown touch area, in its parent's coordinates. */
public class TouchBounds {
    final Rect bounds;
    final View view;

    public TouchBounds(Rect bounds, View view) {
        this.bounds = bounds;
        this.view = view;
    }
}
