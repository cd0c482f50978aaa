// Stand-in for the maker's Lighten image library: which cache a request uses.
package com.bytedance.lighten.core;

public enum CacheChoice {
    DEFAULT, SMALL, CUSTOM
}
