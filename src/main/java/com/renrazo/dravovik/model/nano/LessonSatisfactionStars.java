/*
 * Int star ratings where each value equals its star count, 1 to 5, and 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonSatisfactionStars {
    int LessonSatisfactionFiveStar = 5;
    int LessonSatisfactionFourStar = 4;
    int LessonSatisfactionOneStar = 1;
    int LessonSatisfactionStarsUnknown = 0;
    int LessonSatisfactionThreeStar = 3;
    int LessonSatisfactionTwoStar = 2;
}
