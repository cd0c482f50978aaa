/*
 * Int lesson type codes, 0 for unknown and 1 through 11 for the rest, each value used exactly
 * once.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonType {
    int EOCommonLesson = 6;
    int EOPhoneticLesson = 7;
    int HighLevelAnswerQuestionLesson = 10;
    int HighLevelClassQuestionLesson = 11;
    int HighLevelGrammarLesson = 9;
    int HighLevelTeachLesson = 8;
    int LessonTypeUnkown = 0;
    int PJ = 2;
    int ShortTerm = 4;
    int Video = 5;
    int Vip = 1;
    int VipLite = 3;
}
