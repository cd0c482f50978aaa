// Stand-in for the maker's video player framework (VideoShop): its one-time set-up. The stand-in
// player needs none; it only keeps the application context.
package com.ss.android.videoshop.api;

import android.content.Context;

public class VideoShopInitializer {
    private static volatile Context sContext;

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
