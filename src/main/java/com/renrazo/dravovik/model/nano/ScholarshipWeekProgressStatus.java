/*
 * Declares int codes for a scholarship week's outcome: finished, still studying, or not completed.
 * 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ScholarshipWeekProgressStatus {
    public static final int ScholarshipWeekProgressStatusUnknown = 0;
    // 已完成
    public static final int ScholarshipWeekProgressStatusFinished = 1;
    // 学习中
    public static final int ScholarshipWeekProgressStatusDoing = 2;
    // 未完成
    public static final int ScholarshipWeekProgressStatusFailed = 3;
}
