/*
 * Int refine-mode codes for a lesson, 0 unknown and 1 to 3 for modes.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonRefineModeType {
    int LessonRefineModeTypeAbnormal = 2;
    int LessonRefineModeTypeDialogue = 3;
    int LessonRefineModeTypeNormal = 1;
    int LessonRefineModeTypeUnknown = 0;
}
