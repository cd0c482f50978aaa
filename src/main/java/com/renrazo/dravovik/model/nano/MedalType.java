/*
 * Declares an empty interface; it holds no constants or methods.
 */
package com.renrazo.dravovik.model.nano;

public abstract interface MedalType {}
