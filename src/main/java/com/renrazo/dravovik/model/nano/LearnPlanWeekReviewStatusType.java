/*
 * Int week-review status codes 0 to 3, numbered the same as LearnPlanNormalStatusType.
 */
package com.renrazo.dravovik.model.nano;

public interface LearnPlanWeekReviewStatusType {
    int LearnPlanWeekReviewStatusTypeFinish = 3;
    int LearnPlanWeekReviewStatusTypeInProgress = 2;
    int LearnPlanWeekReviewStatusTypeLock = 1;
    int LearnPlanWeekReviewStatusTypeUnknown = 0;
}
