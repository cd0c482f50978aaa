/*
 * Int lesson status codes 0 to 4; values 1 to 3 match the lock, in-progress and finish values of
 * the sibling status types.
 */
package com.renrazo.dravovik.model.nano;

public interface LearnPlanLessonStatusType {
    int LearnPlanLessonStatusTypeFinish = 3;
    int LearnPlanLessonStatusTypeInProgress = 2;
    int LearnPlanLessonStatusTypeLock = 1;
    int LearnPlanLessonStatusTypeUnLock = 4;
    int LearnPlanLessonStatusTypeUnknown = 0;
}
