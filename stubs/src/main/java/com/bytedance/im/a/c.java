// Stand-in for the maker's IM emoji kit (renamed EmojiManager): c.a() the one instance, a(context)
// the emoji set, a(context, text) the text with each emoji's text drawn as its picture. The set
// here is a few emojis drawn with the platform's own icons (the kit's artwork is not here).
package com.bytedance.im.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c {
    private static final c INSTANCE = new com.bytedance.im.emoji.EmojiManager();

    private static final List<b_2> EMOJIS = Arrays.asList(
            new b_2("[smile]", 1, android.R.drawable.star_on),
            new b_2("[like]", 2, android.R.drawable.btn_star_big_on),
            new b_2("[ok]", 3, android.R.drawable.checkbox_on_background),
            new b_2("[sad]", 4, android.R.drawable.star_off),
            new b_2("[idea]", 5, android.R.drawable.ic_dialog_info));

    public static c a() {
        return INSTANCE;
    }

    public List<b_2> a(Context context) {
        return new ArrayList<>(EMOJIS);
    }

    public CharSequence a(Context context, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || context == null) return builder;
        for (b_2 emoji : EMOJIS) {
            int from = 0;
            int at;
            while ((at = text.indexOf(emoji.a, from)) >= 0) {
                Drawable drawable = context.getResources().getDrawable(emoji.c);
                if (drawable != null) {
                    drawable.setBounds(0, 0, 48, 48);
                    builder.setSpan(new ImageSpan(drawable), at, at + emoji.a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                from = at + emoji.a.length();
            }
        }
        return builder;
    }
}
