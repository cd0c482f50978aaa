// Stand-in for the maker's IM SDK (older interface): the full-text-search proxy (renamed c).
package com.bytedance.im.core.a;

public interface c {
}
