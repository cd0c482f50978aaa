// Stand-in for the maker's Lighten image library: the display listener the app implements.
package com.bytedance.lighten.core.listener;

public interface d extends ImageDisplayListener {
}
