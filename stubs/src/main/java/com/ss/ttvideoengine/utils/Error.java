// Stand-in for the maker's video engine: an engine error (its code and description).
package com.ss.ttvideoengine.utils;

public class Error {
    public final int code;
    public final String description;

    public Error(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error(" + code + ", " + description + ")";
    }
}
