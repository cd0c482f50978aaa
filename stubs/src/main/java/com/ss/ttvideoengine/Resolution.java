// Stand-in for the maker's video engine: the video definitions, lowest first after Undefine (callers
// use ordinal - 1 as the index of a definition in a video model).
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine(""),
    Standard("360p"),
    High("480p"),
    SuperHigh("720p"),
    ExtremelyHigh("1080p"),
    FourK("4k");

    private final String definition;

    Resolution(String definition) {
        this.definition = definition;
    }

    public String getDefinition() {
        return definition;
    }

    public static Resolution fromDefinition(String definition) {
        for (Resolution r : values()) {
            if (r != Undefine && r.definition.equalsIgnoreCase(definition)) return r;
        }
        return Undefine;
    }
}
