/*
 * Int codes for ability kinds, 0 for unknown and 1 through 6 for the rest.
 */
package com.renrazo.dravovik.model.nano;

public interface AbilityType {
    int ListeningAbility = 2;
    int SpeakingAbility = 3;
    int GrammarAbility = 4;
    int VocabularyAbility = 1;
    int UnknownAbilityType = 0;
    int FluencyAbility = 5;
    int PronounceAbility = 6;
}
