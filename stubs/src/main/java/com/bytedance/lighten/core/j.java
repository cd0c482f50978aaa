// Stand-in for the maker's Lighten image library (com.bytedance.lighten): the view a request is
// shown in. The views that implement it are ImageViews; the stand-in draws into them.
package com.bytedance.lighten.core;

public interface j {
}
