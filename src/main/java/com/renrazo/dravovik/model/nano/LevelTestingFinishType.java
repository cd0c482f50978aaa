/*
 * Int finish kinds for level testing, partial or entire; 0 unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface LevelTestingFinishType {
    int EntireFinish = 2;
    int PartialFinish = 1;
    int UnknownTestingFinishType = 0;
}
