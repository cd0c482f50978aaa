/*
 * Int status codes for a camp lesson; 0 unknown, 1 through 4 states.
 */
package com.renrazo.dravovik.model.nano;

public interface CampLessonStatus {
    int StatusDoing = 3;
    int StatusFinished = 4;
    int StatusLocked = 1;
    int StatusUnFinish = 2;
    int StatusUnknown = 0;
}
