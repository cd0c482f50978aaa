/*
 * Int status codes 0 to 3 for normal learn-plan items, 0 being unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface LearnPlanNormalStatusType {
    int LearnPlanNormalStatusTypeFinish = 3;
    int LearnPlanNormalStatusTypeInProgress = 2;
    int LearnPlanNormalStatusTypeLock = 1;
    int LearnPlanNormalStatusTypeUnknown = 0;
}
