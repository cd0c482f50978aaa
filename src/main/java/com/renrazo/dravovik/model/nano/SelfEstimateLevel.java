/*
 * Declares int codes for a learner's self-estimated level. Values 1 to 3 rise with the level, and
 * 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface SelfEstimateLevel {
    // 未知的评估等级
    public static final int UnknowEstimateLevel = 0;
    public static final int PrimaryLevel = 1;
    public static final int MiddleLevel = 2;
    public static final int HighLevel = 3;
}
