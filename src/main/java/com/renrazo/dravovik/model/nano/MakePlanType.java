/*
 * Declares int codes that separate the plan-making case from the plan-settings case, with 0 for
 * unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface MakePlanType {
    // 未知类型
    public static final int MakePlanTypeUnknown = 0;
    //  学习计划
    public static final int MakePlanTypeMakePlan = 1;
    // 计划设置
    public static final int MakePlanTypeSettingPlan = 2;
}
