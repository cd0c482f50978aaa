// Stand-in for the maker's video player framework (VideoShop): the progress event as a view state
// (position and duration).
package com.ss.android.videoshop.event;

public class ViewState extends com.ss.android.videoshop.d.m {
    public ViewState(long position, long duration) {
        super(position, duration);
    }

    public long getPosition() {
        return a;
    }

    public long getDuration() {
        return b;
    }
}
