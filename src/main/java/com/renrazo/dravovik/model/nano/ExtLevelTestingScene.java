/*
 * Int scene codes; 0 and 1 match LevelTestingScene's unknown and common values.
 */
package com.renrazo.dravovik.model.nano;

public interface ExtLevelTestingScene {
    int ExtCommonScene = 1;
    int ExtUnknownTestingScene = 0;
    int ExtWeChat4CampScene = 2;
}
