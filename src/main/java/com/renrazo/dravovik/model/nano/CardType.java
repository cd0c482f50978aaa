/*
 * Int card kinds; unlike most sets here, 0 names warm-up, not unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface CardType {
    int CardTypeEndLetter = 2;
    int CardTypeLevelTest = 3;
    int CardTypeNormal = 1;
    int CardTypePhoneticLesson = 4;
    int CardTypeWarmUp = 0;
}
