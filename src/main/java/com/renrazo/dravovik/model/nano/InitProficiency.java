/*
 * Int starting proficiency levels, 0 unknown, 1 to 4 rising levels.
 */
package com.renrazo.dravovik.model.nano;

public interface InitProficiency {
    int PBeginner = 1;
    int PElementary = 2;
    int PIntermediate = 3;
    int PProficient = 4;
    int PUnknown = 0;
}
