/*
 * Declares int codes for the length of a willpower challenge: month, quarter or year.
 */
package com.renrazo.dravovik.model.nano;

public interface WillpowerChallengeType {
    public static final int UnknowChallengeType = 0;
    public static final int MonthType = 1;
    public static final int QuarterType = 2;
    public static final int YearType = 3;
}
