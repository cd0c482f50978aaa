/*
 * Int codes for a lesson block's kind; 0 is unknown and 1 through 4 name kinds.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonBlockType {
    int LessonBlockTypeAssignment = 4;
    int LessonBlockTypeOral = 3;
    int LessonBlockTypeRefined = 2;
    int LessonBlockTypeUnknown = 0;
    int LessonBlockTypeVocabulary = 1;
}
