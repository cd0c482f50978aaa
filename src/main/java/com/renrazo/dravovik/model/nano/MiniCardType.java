/*
 * Declares int codes for mini card kinds, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface MiniCardType {
    public static final int MiniCardTypeUnknown = 0;
    public static final int MiniCardLessonType = 1;
    public static final int MiniCardTipsType = 2;
}
