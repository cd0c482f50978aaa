/*
 * Int entrance styles, simple or abundant, with 0 as unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface EntranceType {
    int EntranceAbundantType = 2;
    int EntranceSimpleType = 1;
    int EntranceTypeUnknown = 0;
}
