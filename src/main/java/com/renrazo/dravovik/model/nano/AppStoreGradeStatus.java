/*
 * Int grade status codes; 0 is unknown, 1 and 2 the real states.
 */
package com.renrazo.dravovik.model.nano;

public interface AppStoreGradeStatus {
    int FinishStoreGrade = 2;
    int UnFinishStoreGrade = 1;
    int UnknownGradeStatue = 0;
}
