// Stand-in for the maker's video player framework (VideoShop): a lifecycle handler a page registers
// on its video context (VideoContext.a(lifecycle, handler)). The context calls it as the page's
// lifecycle moves; every method has an empty body.
package com.ss.android.videoshop.api.stub;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.context.VideoContext;

public class VideoLifecycleListenerStub {
    public void onLifeCycleOnCreate(LifecycleOwner owner, VideoContext videoContext) {
    }

    public void onLifeCycleOnStart(LifecycleOwner owner, VideoContext videoContext) {
    }

    public void onLifeCycleOnResume(LifecycleOwner owner, VideoContext videoContext) {
    }

    public void onLifeCycleOnPause(LifecycleOwner owner, VideoContext videoContext) {
    }

    public void onLifeCycleOnStop(LifecycleOwner owner, VideoContext videoContext) {
    }

    public void onLifeCycleOnDestroy(LifecycleOwner owner, VideoContext videoContext) {
    }
}
