/*
 * Declares int codes for a member's role in a team, leader or member, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface TeamLearningUserRoleType {
    public static final int TeamLearningUserRoleTypeUnknown = 0;
    // 队长
    public static final int TeamLearningUserRoleTypeLeader = 1;
    // 队员
    public static final int TeamLearningUserRoleTypeMember = 2;
}
