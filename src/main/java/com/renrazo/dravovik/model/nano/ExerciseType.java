/*
 * Int codes for exercise kinds: 0 is unknown, 1 through 8 form one unbroken run and 51 through 58
 * a second, so the two groups never overlap in value.
 */
package com.renrazo.dravovik.model.nano;

public interface ExerciseType {
    int AssembleSentenceC2E = 51;
    int AssembleSentenceE2C = 52;
    int AssembleSentenceListening = 53;
    int AssembleVocabulary = 55;
    int BankedCloze = 4;
    int CompleteSpell = 54;
    int GridSpell = 57;
    int ListeningComprehension = 3;
    int MatchVocabulary = 56;
    int MultiChoice = 2;
    int OralCommon = 8;
    int OralTest = 5;
    int SingleChoice = 1;
    int SingleChoiceListening = 7;
    int Unkown = 0;
    int VocabularySingleChoice = 58;
    int VocabularyType = 6;
}
