/*
 * Int vocabulary display modes, card or list, 0 being unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonVocabularyModeType {
    int LessonVocabularyModeTypeCard = 1;
    int LessonVocabularyModeTypeList = 2;
    int LessonVocabularyModeTypeUnknown = 0;
}
