// Stand-in for the maker's JS bridge SDK: the context of a call coming from a page's script.
package com.bytedance.sdk.bridge.model;

public interface BridgeCallContext extends d {
}
