// Stand-in for the maker's common utility clipboard helper (renamed a.b_2).
package com.bytedance.common.utility.a;

import android.content.Context;

import com.bytedance.common.utility.clipboard.ClipboardUtils;

public class b_2 {
    /** Puts the text on the clipboard under the label. */
    public static boolean a(Context context, CharSequence label, CharSequence text) {
        return ClipboardUtils.copyText(context, label, text);
    }
}
