/*
 * Int tab choices with no unknown entry; 0 is StudyPlanTab.
 */
package com.renrazo.dravovik.model.nano;

public interface LandingTab {
    int ExploreTab = 1;
    int StudyPlanTab = 0;
}
