/*
 * Declares int codes for why a next-day review report exists, with 0 for unknown. The other two
 * codes name the unit finished the day before.
 */
package com.renrazo.dravovik.model.nano;

public interface NextDayReviewReportType {
    public static final int NextDayReviewReportTypeUnknown = 0;
    // 昨天完成一个词汇单元
    public static final int NextDayReviewReportTypeFinishVocabulary = 1;
    // 昨天完成一个语法单元
    public static final int NextDayReviewReportTypeFinishSentence = 2;
}
