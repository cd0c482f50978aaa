// Stand-in for the maker's IM emoji kit: one emoji (renamed EmojiInfo): a its text ("[smile]"),
// b its code, c its picture's drawable id.
package com.bytedance.im.a;

public class b_2 {
    public String a;
    public int b;
    public int c;

    public b_2() {
    }

    public b_2(String text, int code, int resId) {
        this.a = text;
        this.b = code;
        this.c = resId;
    }

    public String getText() {
        return a;
    }

    public int getCode() {
        return b;
    }
}
