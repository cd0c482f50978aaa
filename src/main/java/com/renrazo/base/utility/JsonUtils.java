/*
 * Turns objects into JSON text and back through a single Gson instance that every caller shares.
 */
package com.renrazo.base.utility;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Objects to JSON text and back (Gson). */
public class JsonUtils {
    private static final JsonUtils INSTANCE = new JsonUtils();
    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * Takes a reflective Type so that generic targets such as a parameterised list can be read;
     * the caller casts the result.
     */
    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
