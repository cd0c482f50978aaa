// Stand-in for the maker's common utility BitmapUtils under the renamed name c_2: saves a bitmap.
package com.bytedance.common.utility;

import android.graphics.Bitmap;

public class c_2 {
    /** Saves the bitmap as PNG into dir/name; true on success. */
    public static boolean a(Bitmap bitmap, String dir, String name) {
        return BitmapUtils.saveBitmap(bitmap, dir, name);
    }
}
