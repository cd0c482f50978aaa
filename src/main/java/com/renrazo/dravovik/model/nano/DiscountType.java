/*
 * Int discount kinds, percent or fixed amount; 0 marks unknown type.
 */
package com.renrazo.dravovik.model.nano;

public interface DiscountType {
    int DT_FixedAmount = 2;
    int DT_Percent = 1;
    int DT_Unknown = 0;
}
