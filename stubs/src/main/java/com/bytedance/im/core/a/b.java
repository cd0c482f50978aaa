// Stand-in for the maker's IM SDK (older interface): a handler of extended messages (renamed b).
package com.bytedance.im.core.a;

public interface b {
}
