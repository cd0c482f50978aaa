/*
 * Declares int codes for ranking kinds. So far the only kind is lesson oral practice.
 */
package com.renrazo.dravovik.model.nano;

public interface RankingType {
    public static final int RankingTypeUnknown = 0;
    // 课程口语练习
    public static final int RankingTypeLessonOralPractice = 1;
}
