// Stand-in for the maker's video player framework (VideoShop), renamed context utilities: the
// activity behind a context.
package com.ss.android.videoshop.h;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class d {
    public static Activity a(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
