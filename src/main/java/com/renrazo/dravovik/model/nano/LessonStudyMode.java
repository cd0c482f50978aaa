/*
 * Int study modes for a lesson, with 0 as the unknown mode.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonStudyMode {
    int FixedMode = 2;
    int OptionalMode = 1;
    int UnknowMode = 0;
}
