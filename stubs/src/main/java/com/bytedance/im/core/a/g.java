// Stand-in for the maker's IM SDK (older interface): whether a failed request is retried by hand
// (renamed g).
package com.bytedance.im.core.a;

public class g {
}
