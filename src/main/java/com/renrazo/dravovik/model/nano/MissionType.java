/*
 * Declares int codes for mission categories, from willpower and beginner missions to share,
 * promotion, crash-course and scholarship missions. 0 marks an unknown type.
 */
package com.renrazo.dravovik.model.nano;

public interface MissionType {
    // unknown type
    public static final int UnknownMissionType = 0;
    // 意志力类型
    public static final int WillPowerType = 1;
    // 新手任务
    public static final int BeginnerMission = 2;
    // 分享任务类型
    public static final int ShareCardMission = 3;
    // 进阶任务
    public static final int AwardPromotion = 4;
    // 速成课
    public static final int CrashCourse = 5;
    // 奖学金老师布置的任务
    public static final int ScholarshipPlan = 6;
}
