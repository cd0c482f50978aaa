/*
 * Int reasons an exercise enters review; 0 stands for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ExerciseReviewReason {
    int Collected = 2;
    int Mistaked = 1;
    int UnknownReviewReason = 0;
}
