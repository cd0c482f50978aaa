/*
 * Int codes for where feedback was entered from; 0 is unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface FeedbackEntrance {
    int DictionaryEntrance = 1;
    int ScreenShotEntrance = 3;
    int UnknownEntrance = 0;
    int VocabularyCardEntrance = 2;
}
