// Stand-in for the maker's Lighten image library: blur options (radius and iterations).
package com.bytedance.lighten.core;

public class b_2 {
    public final int radius;
    public final int iterations;

    public b_2(int radius, int iterations) {
        this.radius = radius;
        this.iterations = iterations;
    }
}
