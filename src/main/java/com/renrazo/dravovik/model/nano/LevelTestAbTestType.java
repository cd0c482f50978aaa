/*
 * Int A/B test variants for level testing; 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface LevelTestAbTestType {
    int LTAbUnknow = 0;
    int LTAbV5 = 1;
    int LTAbV5_1 = 2;
}
