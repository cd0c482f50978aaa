/*
 * Int finish status for a lesson block; 0 means status unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonBlockStatus {
    int LessonBlockFinish = 2;
    int LessonBlockUnFinish = 1;
    int LessonBlockUnknownStatus = 0;
}
