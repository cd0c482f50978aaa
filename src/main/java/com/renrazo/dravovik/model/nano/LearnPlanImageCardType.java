/*
 * Int image card kinds; only report is set beside unknown 0.
 */
package com.renrazo.dravovik.model.nano;

public interface LearnPlanImageCardType {
    int LearnPlanImageCardTypeReport = 1;
    int LearnPlanImageCardTypeUnknown = 0;
}
