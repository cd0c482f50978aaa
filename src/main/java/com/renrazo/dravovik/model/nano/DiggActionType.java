/*
 * Int digg actions: 1 performs it, 2 cancels, 0 is unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface DiggActionType {
    int DiggActionTypeCancel = 2;
    int DiggActionTypeDigg = 1;
    int DiggActionTypeUnknown = 0;
}
