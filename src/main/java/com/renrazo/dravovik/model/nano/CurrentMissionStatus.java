/*
 * Int mission status codes; 0 unknown and 1 through 4 the steps.
 */
package com.renrazo.dravovik.model.nano;

public interface CurrentMissionStatus {
    int Finish = 4;
    int ToClockIn = 2;
    int ToLearn = 1;
    int ToShare = 3;
    int UnknownCurrentMissionStatus = 0;
}
