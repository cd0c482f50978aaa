/*
 * Int update sizes for a lesson; 0 unknown, 1 major, 2 minor.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonUpdateType {
    int MajorUpdate = 1;
    int MinorUpdate = 2;
    int Unknown = 0;
}
