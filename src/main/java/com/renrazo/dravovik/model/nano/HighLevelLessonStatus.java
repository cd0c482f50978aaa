/*
 * Int status codes for a high-level lesson, 0 for unknown and 1 through 8 for the others, with no
 * gaps and no value shared.
 */
package com.renrazo.dravovik.model.nano;

public interface HighLevelLessonStatus {
    int HighLevelLessonStatusFinished = 6;
    int HighLevelLessonStatusLive = 5;
    int HighLevelLessonStatusLocked = 2;
    int HighLevelLessonStatusOpenl = 1;
    int HighLevelLessonStatusUnFinished = 7;
    int HighLevelLessonStatusUnderway = 4;
    int HighLevelLessonStatusUnknown = 0;
    int HighLevelLessonStatusUnlocked = 3;
    int HighLevelLessonStatusWaiting = 8;
}
