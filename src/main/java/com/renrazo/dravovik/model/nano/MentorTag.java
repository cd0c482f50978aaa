/*
 * Declares int codes for the tag on a mentor entry. No constant here uses 3 or 4, so those ints
 * match no name.
 */
package com.renrazo.dravovik.model.nano;

public interface MentorTag {
    /**
     * An unset Java int reads as 0, so an unfilled tag compares equal to this code.
     */
    public static final int MTUnknown = 0;
    // 正常导师标签信息
    public static final int MTNormal = 1;
    // h5教师标签信息
    public static final int MTH5 = 2;
    // VIP新用户权益兑换
    public static final int MTVipNew = 5;
    // 校园寒暑假
    public static final int MTSchoolCamp = 6;
    public static final int MTVipMonth = 7;
    // 普通版月度
    public static final int MTCommonMonth = 8;
    // 蓝色we meet
    public static final int MTWeMeet = 9;
    // 返回助教
    public static final int MTAssistant = 10;
}
