// Stand-in for the maker's Lighten image library: the size of a loaded image (b width, c height).
package com.bytedance.lighten.core;

public class m {
    public int b;
    public int c;

    public m(int width, int height) {
        this.b = width;
        this.c = height;
    }
}
