// Stand-in for the maker's video core: the SurfaceView a video view renders into.
package com.alvabex.common.videocore.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SSSurfaceView extends SurfaceView {
    public SSSurfaceView(Context context) {
        super(context);
    }

    public SSSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
