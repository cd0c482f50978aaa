// Stand-in for the maker's common utility screen helper (renamed a.a_2): the system screen
// brightness, 0..1.
package com.bytedance.common.utility.a;

import android.app.Activity;
import android.provider.Settings;

public class a_2 {
    public static float a(Activity activity) {
        if (activity == null) return 0.5f;
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Exception e) {
            return 0.5f;
        }
    }
}
