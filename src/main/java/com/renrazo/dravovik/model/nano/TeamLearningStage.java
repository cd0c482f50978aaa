/*
 * Declares int codes for team learning stages. Here 0 is a real stage, before class begins.
 */
package com.renrazo.dravovik.model.nano;

public interface TeamLearningStage {
    public static final int TeamLearningStageV0 = 0; // 还未开课
    public static final int TeamLearningStageV1 = 1; // 已选邀请码
    public static final int TeamLearningStageV2 = 2; // 已完成绑定
}
