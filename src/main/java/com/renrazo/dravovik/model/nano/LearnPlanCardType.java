/*
 * Int codes picking a learn-plan card kind, 0 for unknown and 1 through 7 for the kinds, one value
 * apiece.
 */
package com.renrazo.dravovik.model.nano;

public interface LearnPlanCardType {
    int LearnPlanCardTypeCampLesson = 2;
    int LearnPlanCardTypeImageCard = 7;
    int LearnPlanCardTypeNormal = 5;
    int LearnPlanCardTypePlanIntro = 6;
    int LearnPlanCardTypePlanLesson = 1;
    int LearnPlanCardTypeStudySuggest = 4;
    int LearnPlanCardTypeUnknown = 0;
    int LearnPlanCardTypeWeekReview = 3;
}
