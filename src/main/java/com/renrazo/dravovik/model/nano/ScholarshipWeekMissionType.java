/*
 * Declares int codes for the weekly tasks of a scholarship plan: finishing lessons, oral practice,
 * the weekly assignment and the weekly review. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ScholarshipWeekMissionType {
    public static final int ScholarshipWeekMissionTypeUnknown = 0;
    // 课程学完
    public static final int ScholarshipWeekMissionTypeLessonStudyFinish = 1;
    // 口语实战
    public static final int ScholarshipWeekMissionTypeOral = 2;
    // 周作业
    public static final int ScholarshipWeekMissionTypeAssignment = 3;
    // 周综合练习
    public static final int ScholarshipWeekMissionTypeWeekReview = 4;
}
