// Stand-in for the maker's video player framework (VideoShop): the seek event under its plain name;
// the player sends this one for type 208.
package com.ss.android.videoshop.event;

public class VideoPositionEvent extends com.ss.android.videoshop.d.n {
    public VideoPositionEvent(long position) {
        super(position);
    }

    public long getPosition() {
        return a;
    }
}
