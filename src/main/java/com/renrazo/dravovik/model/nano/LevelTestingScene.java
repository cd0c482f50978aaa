/*
 * Int codes for a level-testing scene; 0 is unknown, 1 through 7 name scenes without gaps.
 */
package com.renrazo.dravovik.model.nano;

public interface LevelTestingScene {
    int CampScene = 7;
    int CommonScene = 1;
    int HistoryListScene = 5;
    int MineScene = 4;
    int NewLandingScene = 2;
    int StudyPlanPopScene = 6;
    int StudyPlanScene = 3;
    int UnknownTestingScene = 0;
}
