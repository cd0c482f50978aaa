/*
 * Declares int codes for which popup to show, such as rating, scholarship, motivation, clock-in,
 * level test, plan making and low-price popups. 0 means unknown, and 8 has no comment of its own.
 */
package com.renrazo.dravovik.model.nano;

public interface PopupType {
    public static final int UnknownPopupType = 0;
    // AppStore评价弹窗
    public static final int AppStoreEvaluate = 1;
    // 奖学金弹窗
    public static final int ScholarshipPlanType = 2;
    // 鼓励弹窗
    public static final int MotivationPopupType = 3;
    // 打卡成功弹窗
    public static final int ClockInPopupType = 4;
    // 水平测试弹窗
    public static final int PopupTypeLevelTest = 5;
    // 制定学习计划的弹窗
    public static final int PopupTypeMakePlan = 6;
    // 开营任务弹窗
    public static final int PopupTypeLowPrice = 7;
    public static final int PopupTypeLowPriceUpdate = 8;
}
