// Stand-in for the maker's video player framework (VideoShop), renamed play URL constructor: the URL
// a player plays for a play URL it is given (the stand-in plays it as given).
package com.ss.android.videoshop.b;

public class a_2 {
    public String a(String playUrl) {
        return playUrl;
    }
}
