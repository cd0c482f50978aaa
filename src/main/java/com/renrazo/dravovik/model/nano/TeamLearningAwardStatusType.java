/*
 * Declares int codes for a user's claim state on a team award: no permission, claimable, or
 * claimed. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface TeamLearningAwardStatusType {
    public static final int TeamLearningAwardStatusTypeUnknown = 0;
    public static final int TeamLearningAwardStatusTypeNoPerm = 1; // 没有权限
    public static final int TeamLearningAwardStatusTypeAvailable = 2; // 可领取
    public static final int TeamLearningAwardStatusTypeReceived = 3; // 已领取
}
