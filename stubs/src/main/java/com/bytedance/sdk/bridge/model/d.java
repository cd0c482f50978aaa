// Stand-in for the maker's JS bridge SDK: the context of a bridge call (renamed d).
package com.bytedance.sdk.bridge.model;

public interface d extends c {
}
