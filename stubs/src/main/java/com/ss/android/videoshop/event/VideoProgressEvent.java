// Stand-in for the maker's video player framework (VideoShop): the progress event under its plain
// name; the player sends this one for type 200.
package com.ss.android.videoshop.event;

public class VideoProgressEvent extends ViewState {
    public VideoProgressEvent(long position, long duration) {
        super(position, duration);
    }
}
