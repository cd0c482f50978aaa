/*
 * Int learn-plan kinds: 0 unknown, 1 through 3 name plan sources.
 */
package com.renrazo.dravovik.model.nano;

public interface LearnPlanType {
    int LearnPlanTypeCamp = 1;
    int LearnPlanTypePlan = 2;
    int LearnPlanTypeTeachingMaterial = 3;
    int LearnPlanTypeUnknown = 0;
}
