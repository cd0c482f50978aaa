/*
 * Declares int codes for whether a teaching material unit is locked or unlocked, with 0 for
 * unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface TeachingMaterialUnitStatusType {
    public static final int TeachingMaterialUnitStatusTypeUnknown = 0;
    public static final int TeachingMaterialUnitStatusTypeLock = 1;
    public static final int TeachingMaterialUnitStatusTypeUnlock = 2;
}
