// Stand-in for the maker's video player framework (VideoShop), renamed seek event (208): a the
// position sought, in ms.
package com.ss.android.videoshop.d;

import com.ss.android.videoshop.event.VideoEvent;

public class n extends VideoEvent {
    public long a;

    public n(long position) {
        super(208);
        this.a = position;
    }
}
