/*
 * Declares int codes for a study group's lifecycle: not yet full, not started, in progress,
 * finished, or not found. Values 1 to 4 run in lifecycle order, and 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface TeamLearningGroupStatusType {
    public static final int TeamLearningGroupStatusTypeUnknown = 0;
    // 未成班
    public static final int TeamLearningGroupStatusTypeNotFull = 1;
    // 未开课
    public static final int TeamLearningGroupStatusTypeNotBegin = 2;
    // 进行中
    public static final int TeamLearningGroupStatusTypeDoing = 3;
    // 已结束
    public static final int TeamLearningGroupStatusTypeFinish = 4;
    // 未找到
    public static final int TeamLearningGroupStatusTypeNotFound = 5;
}
