/*
 * Int codes for button behaviour kinds, 0 standing for unknown type.
 */
package com.renrazo.dravovik.model.nano;

public interface ButtonType {
    int CopyCode = 3;
    int ImageShare = 2;
    int Schema = 1;
    int UnknownButtonType = 0;
}
