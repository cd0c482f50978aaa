// Stand-in for the maker's Lighten image library: an animation frame scheduler (its id, name and
// the order in which it shows frames).
package com.bytedance.lighten.core;

public class a_2 {
    public final int id;
    public final String name;
    public final int[] frameOrder;

    public a_2(int id, String name, int[] frameOrder) {
        this.id = id;
        this.name = name;
        this.frameOrder = frameOrder;
    }
}
