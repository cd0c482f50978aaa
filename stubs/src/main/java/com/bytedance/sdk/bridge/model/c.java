// Stand-in for the maker's JS bridge SDK: the context of a bridge call (renamed c).
package com.bytedance.sdk.bridge.model;

public interface c extends IBridgeContext {
}
