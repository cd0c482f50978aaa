/*
 * Int progress codes for a scholarship lesson, 0 unknown and 1 through 5 otherwise.
 */
package com.renrazo.dravovik.model.nano;

public interface HighLevelScholarshipLessonStatus {
    int HLSLSFinishOnTime = 1;
    int HLSLSFinishOverdue = 2;
    int HLSLSUnFinish = 4;
    int HLSLSUnderWay = 3;
    int HLSLSUnknown = 0;
    int HLSLSWaiting = 5;
}
