// Stand-in for the maker's video player framework (VideoShop), renamed lifecycle handler that acts
// on the video context it is registered on (the default handling of a_2).
package com.ss.android.videoshop.api.stub;

public class c extends a_2 {
    public c() {
        super(null);
    }
}
