/*
 * Int codes for level-test types, 0 unknown and 1 through 7 each naming one type.
 */
package com.renrazo.dravovik.model.nano;

public interface LevelTestingType {
    int Advanced = 2;
    int AdvancedV2 = 4;
    int Classify = 1;
    int ClassifyV2 = 3;
    int ClassifyV2Opt = 5;
    int ClassifyV5 = 7;
    int ExternalClassify = 6;
    int UnknownType = 0;
}
