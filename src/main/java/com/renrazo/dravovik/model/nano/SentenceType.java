/*
 * Declares int codes for sentence kinds: dialogue, example and oral practice sentences, with 0 for
 * unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface SentenceType {
    public static final int UnknownSentenceType = 0;
    public static final int DialogueSentenceType = 1;
    // 例句 userSentence
    public static final int ExampleSentenceType = 2;
    // 口头练习sentence userSentence
    public static final int OralSentenceType = 3;
}
