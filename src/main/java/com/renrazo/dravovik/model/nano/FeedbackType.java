/*
 * Int codes for feedback kinds; Null is 0 and the others run 1 through 8 without gaps.
 */
package com.renrazo.dravovik.model.nano;

public interface FeedbackType {
    int ContentAdvice = 6;
    int ContentError = 7;
    int CustomError = 8;
    int ExplainError = 2;
    int FunctionAdvice = 5;
    int Null = 0;
    int OtherError = 1;
    int PhoneticError = 3;
    int PronounceError = 4;
}
