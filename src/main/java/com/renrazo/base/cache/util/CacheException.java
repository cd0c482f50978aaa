package com.renrazo.base.cache.util;

/** A disk cache entry that could not be read. */
public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }
}
