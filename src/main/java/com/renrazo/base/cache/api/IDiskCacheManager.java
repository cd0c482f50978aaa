/*
 * Declares a key-value disk cache: strings, byte arrays, Serializable objects and JSON-mapped
 * objects or lists are written and read by key, and every data call's boolean flag says whether
 * the key is scoped to the current user. It also reports the cache directory, used size and limit,
 * and removes one entry or all of them.
 */
package com.renrazo.base.cache.api;

import com.renrazo.base.cache.util.CacheException;

import java.io.Serializable;
import java.util.List;

public interface IDiskCacheManager {

    /**
     * 获取缓存的目录路径
     */
    String getDirectory();

    /**
     * 获取缓存的大小
     *
     * @return 缓存的大小
     */
    long getSize();

    /**
     * 获取允许的最大缓存空间
     *
     * @return 最大缓存空间
     */
    long getMaxsize();

    /**
     * The user flag must match between put, get and remove of one entry, because a user-scoped key
     * is stored under a different key.
     */
    void put(String key, String value, boolean isUserKey);

    void putByte(String key, byte[] value, boolean isUserKey);

    @Deprecated
    void putSerializable(String key, Serializable value, boolean isUserKey);

    String get(String key, boolean isUserKey);

    @Deprecated
    Serializable getSerializable(String key, boolean isUserKey) throws CacheException;

    void remove(String key, boolean isUserKey);

    void removeAll();

    void putFastJsonObject(String netCache, Object obj, boolean isUserRelated);

    <T> T getFastJsonObject(String netCache, Class<T> clazz, boolean isUserRelated);

    void putFastJsonArray(String netCache, Object list, boolean isUserRelated);

    <T> List<T> getFastJsonArray(String netCache, Class<T> clazz, boolean isUserRelated);

    byte[] getByte(String key, boolean isUserKey) throws CacheException;
}
