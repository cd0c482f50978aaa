/*
 * Int icon cell kinds, content or image, with 0 as unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface IconCellType {
    int IconCellTypeContent = 1;
    int IconCellTypeImage = 2;
    int IconCellTypeUnknown = 0;
}
