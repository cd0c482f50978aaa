// Stand-in for the maker's video player framework (VideoShop), renamed progress event (200): a the
// position, b the duration, in ms.
package com.ss.android.videoshop.d;

import com.ss.android.videoshop.event.VideoEvent;

public class m extends VideoEvent {
    public long a;
    public long b;

    public m(long position, long duration) {
        super(200);
        this.a = position;
        this.b = duration;
    }
}
