// Stand-in for the maker's video player framework (VideoShop), renamed default lifecycle handler of a
// video context: pauses the playing video when the page pauses, plays it again when the page
// resumes, and releases it when the page is destroyed.
package com.ss.android.videoshop.api.stub;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.context.VideoContext;

public class a_2 extends VideoLifecycleListenerStub {
    private final VideoContext videoContext;
    private boolean pausedByLifecycle;

    public a_2(VideoContext videoContext) {
        this.videoContext = videoContext;
    }

    private VideoContext context(VideoContext given) {
        return videoContext != null ? videoContext : given;
    }

    @Override
    public void onLifeCycleOnPause(LifecycleOwner owner, VideoContext given) {
        VideoContext vc = context(given);
        if (vc != null && vc.r()) {
            vc.A();
            pausedByLifecycle = true;
        }
    }

    @Override
    public void onLifeCycleOnResume(LifecycleOwner owner, VideoContext given) {
        VideoContext vc = context(given);
        if (vc != null && pausedByLifecycle) {
            pausedByLifecycle = false;
            vc.o();
        }
    }

    @Override
    public void onLifeCycleOnDestroy(LifecycleOwner owner, VideoContext given) {
        VideoContext vc = context(given);
        if (vc != null) vc.m();
    }
}
