// Stand-in for the maker's video player framework (VideoShop): the common layer event under its
// plain name.
package com.ss.android.videoshop.event;

public class CommonLayerEvent extends com.ss.android.videoshop.d.d {
    public CommonLayerEvent(int type) {
        super(type);
    }
}
