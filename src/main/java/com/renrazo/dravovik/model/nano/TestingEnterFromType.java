/*
 * Declares int codes for the page a test was entered from: plan settings, the testing home, or a
 * camp page.
 */
package com.renrazo.dravovik.model.nano;

public interface TestingEnterFromType {
    public static final int UnknownSourceType = 0;
    // 计划设置页跳转进入
    public static final int StudyPlanType = 1;
    // 测试首页进入
    public static final int TestingPageType = 2;
    // 集训页进入
    public static final int CampPageType = 3;
}
