/*
 * Int gender codes, with 0 as unknown and 1 and 2 set.
 */
package com.renrazo.dravovik.model.nano;

public interface Gender {
    int Female = 2;
    int GenderUnkown = 0;
    int Male = 1;
}
