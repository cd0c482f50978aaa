/*
 * Int assignment versions; 0 is V1 itself, with no separate unknown value.
 */
package com.renrazo.dravovik.model.nano;

public interface AssignmentType {
    int LessonAssignmentV1 = 0;
    int LessonAssignmentV2 = 1;
}
