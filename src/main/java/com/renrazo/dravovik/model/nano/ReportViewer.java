/*
 * Declares int codes for who is viewing a study report: the learner, an assistant, or someone
 * else.
 */
package com.renrazo.dravovik.model.nano;

public interface ReportViewer {
    public static final int ReportViewerUnknown = 0;
    // 查看自己的学习报告
    public static final int ReportViewerSelf = 1;
    // 助教查看报告页面
    public static final int ReportViewerAssistant = 2;
    // 非助教身份查看报告
    public static final int ReportViewerOther = 3;
}
