/*
 * Int display conditions for a block; 0 applies to all modes.
 */
package com.renrazo.dravovik.model.nano;

public interface BlockShowCondition {
    int ForAllMode = 0;
    int ForFixedMode = 2;
    int ForOptionalMode = 1;
}
