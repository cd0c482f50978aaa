// Stand-in for the maker's video player framework (VideoShop), renamed layer command interface: a
// command a layer asks its player to run (a() its code, b() its parameter).
// Codes the stand-in player runs: 207 play, 208 pause, 209 seek (ms), 213 volume, 217 speed.
package com.ss.android.videoshop.a;

public interface d {
    int a();

    Object b();
}
