/*
 * Declares int codes that mark a shared team award user as old or new, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface TeamAwardShareNewUserType {
    public static final int TeamAwardShareNewUserTypeUnknown = 0;
    public static final int TeamAwardShareNewUserTypeOld = 1;
    public static final int TeamAwardShareNewUserTypeNew = 2;
}
