// Stand-in for the maker's settings SDK: the storage factory the app lends the SDK.
package com.bytedance.news.common.settings.api;

public interface StorageFactory {
    /** The storage kept under a key. */
    j create(String storageKey);
}
