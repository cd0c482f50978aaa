/*
 * Declares LessonRecordLessonType as an interface with no members or constants.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonRecordLessonType {}
