package com.renrazo.base.cache.util;

/** One disk cache entry: where it belongs, its file and size, when it was written and how long it lives. */
public class Entity {
    public final String group;
    public final String namespace;
    public final String key;
    public final String fileName;
    public final long size;
    public final long timestamp;
    public final long ttlSeconds;
    public final String contentType;

    public Entity(String group, String namespace, String key, String fileName, long size, long timestamp,
                  long ttlSeconds, String contentType) {
        this.group = group;
        this.namespace = namespace;
        this.key = key;
        this.fileName = fileName;
        this.size = size;
        this.timestamp = timestamp;
        this.ttlSeconds = ttlSeconds;
        this.contentType = contentType;
    }

    public long getSize() {
        return size;
    }

    /** Whether its time to live has run out at the given time. */
    public boolean isExpired(long now) {
        return ttlSeconds > 0 && now - timestamp > ttlSeconds * 1000L;
    }
}
