// Stand-in for the maker's video player framework (VideoShop), renamed common layer event: an event
// of a type and nothing more.
package com.ss.android.videoshop.d;

import com.ss.android.videoshop.event.VideoEvent;

public class d extends VideoEvent {
    public d(int type) {
        super(type);
    }
}
