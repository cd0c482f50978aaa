// Stand-in for the maker's video player framework (VideoShop): the buffering event under its plain name.
package com.ss.android.videoshop.event;

public class BufferUpdateEvent extends com.ss.android.videoshop.d.c {
    public BufferUpdateEvent(int percent) {
        super(percent);
    }

    public int getPercent() {
        return a;
    }
}
