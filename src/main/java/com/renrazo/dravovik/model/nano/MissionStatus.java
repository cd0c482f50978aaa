package com.renrazo.dravovik.model.nano;

/**
 * Valid, invalid and show-only missions have separate codes; 0 means unknown.
 */
public interface MissionStatus {
    // unknown value
    public static final int MissionStatusUnknown = 0;
    // valid mission
    public static final int MissionValid = 1;
    // invalid mission
    public static final int MissionInValid = 2;
    // mission for show
    public static final int MissionForshow = 3;
}
