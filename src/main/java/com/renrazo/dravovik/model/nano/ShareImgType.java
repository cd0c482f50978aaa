/*
 * Declares int codes for the kind of share image to build, covering clock-in, assignment scores,
 * willpower challenge stages, lesson oral practice, weekly review and low-price course images. 0
 * means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ShareImgType {
    public static final int UnknownShareType = 0;
    // 打卡分享类型
    public static final int ClockInShare = 1;
    // 作业成绩分享类型
    public static final int AssignmentShare = 2;
    // 意志力挑战试听进行中的分享卡类型
    public static final int WillpowerUnderwayShare = 3;
    // 意志力成功分享卡片类型
    public static final int WillpowerSuccessShare = 4;
    // 课程口语分享
    public static final int LessonSpokenShare = 5;
    //周综合练习
    public static final int WeekReviewShare = 6;
    // 低价课
    public static final int LowPriceShare = 7;
}
