// Stand-in for the maker's video player framework (VideoShop), renamed play-settings reconfigure
// handler: given the settings of a play entity before it plays, may change them.
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.c.b_2;

public interface l {
    void a(b_2 playEntity);
}
