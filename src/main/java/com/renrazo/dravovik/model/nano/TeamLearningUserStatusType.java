/*
 * Declares int codes for a user's standing in a team: not signed up, signed up but outside this
 * group, or inside this group.
 */
package com.renrazo.dravovik.model.nano;

public interface TeamLearningUserStatusType {
    public static final int TeamLearningUserStatusTypeUnknown = 0;
    // 未报名
    public static final int TeamLearningUserStatusTypeNotJoin = 1;
    // 组内未找到--已报名
    public static final int TeamLearningUserStatusTypeJoin = 2;
    // 组内已找到
    public static final int TeamLearningUserStatusTypeInThisGroup = 3;
}
