/*
 * Int codes for brand activity kinds, with 0 as the unknown value.
 */
package com.renrazo.dravovik.model.nano;

public interface BrandActivityType {
    int Talk = 2;
    int UnknownBrandActivity = 0;
    int WeMeet = 1;
}
