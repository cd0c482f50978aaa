// Stand-in for the maker's IM emoji kit under its plain name (see com.bytedance.im.a.c).
package com.bytedance.im.emoji;

import android.content.Context;

import com.bytedance.im.a.c;

public class EmojiManager extends c {
    public static EmojiManager getInstance() {
        return (EmojiManager) c.a();
    }

    public CharSequence parseEmoji(Context context, String text) {
        return a(context, text);
    }
}
