/*
 * Stand-in for protobuf-javanano's MapFactories: where generated messages get the maps that back
 * their map fields. The renamed runtime's a() is getMapFactory().
 */
package com.google.protobuf.nano;

import java.util.HashMap;
import java.util.Map;

public final class MapFactories {
    public interface MapFactory {
        /** Returns oldMap, or a new empty map when there is none yet. */
        <K, V> Map<K, V> forMap(Map<K, V> oldMap);
    }

    private static final MapFactory DEFAULT = new MapFactory() {
        @Override
        public <K, V> Map<K, V> forMap(Map<K, V> oldMap) {
            return oldMap == null ? new HashMap<K, V>() : oldMap;
        }
    };

    private MapFactories() {
    }

    public static MapFactory getMapFactory() {
        return DEFAULT;
    }

    public static MapFactory a() {
        return getMapFactory();
    }
}
