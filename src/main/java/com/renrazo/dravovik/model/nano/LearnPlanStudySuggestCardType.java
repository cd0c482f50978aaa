/*
 * Int study suggest card kinds; only day review sits beside 0.
 */
package com.renrazo.dravovik.model.nano;

public interface LearnPlanStudySuggestCardType {
    int LearnPlanStudySuggestCardTypeDayReview = 1;
    int LearnPlanStudySuggestCardTypeUnknown = 0;
}
