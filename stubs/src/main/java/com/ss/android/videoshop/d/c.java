// Stand-in for the maker's video player framework (VideoShop), renamed buffering event (108): a the
// buffered percent.
package com.ss.android.videoshop.d;

import com.ss.android.videoshop.event.VideoEvent;

public class c extends VideoEvent {
    public int a;

    public c(int percent) {
        super(108);
        this.a = percent;
    }
}
