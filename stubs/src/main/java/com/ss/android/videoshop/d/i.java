// Stand-in for the maker's video player framework (VideoShop), renamed layer event: a() its type.
// Types the stand-in player sends to layers: 100 play asked, 101 released, 102 completed, 104 playing,
// 106 paused, 107 buffering started, 108 buffering percent, 109 buffering ended, 111 prepared,
// 112 first frame, 113 player error, 115 about to release, 116 no play info, 122 playback started,
// 200 progress, 208 seek, 300 full screen changed; layers send their own types (304, 1000+).
package com.ss.android.videoshop.d;

public class i {
    private final int type;

    public i(int type) {
        this.type = type;
    }

    public int a() {
        return type;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + type + ")";
    }
}
