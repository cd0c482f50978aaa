/*
 * Int codes for what a button leads to; 0 unknown, 1 to 5 targets.
 */
package com.renrazo.dravovik.model.nano;

public interface ButtonTarget {
    int TargetClockIn = 2;
    int TargetExchange = 4;
    int TargetLearn = 1;
    int TargetShare = 3;
    int TargetVipExpired = 5;
    int UnknownButtonTarget = 0;
}
