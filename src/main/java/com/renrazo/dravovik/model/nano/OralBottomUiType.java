/*
 * Declares int codes for the colour style of the oral bottom bar, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface OralBottomUiType {
    public static final int OralBottomUiTypeUnknow = 0;
    public static final int OralBottomUiTypeGreen = 1;
    public static final int OralBottomUiTypeWhite = 2;
}
