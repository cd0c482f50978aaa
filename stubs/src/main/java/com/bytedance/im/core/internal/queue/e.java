// Stand-in for the maker's IM SDK (older interface): the result of a queued request (renamed e).
package com.bytedance.im.core.internal.queue;

public class e {
}
