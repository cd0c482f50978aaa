/*
 * Declares int codes for how a word in a sentence is marked. 0 means the word is absent.
 */
package com.renrazo.dravovik.model.nano;

public interface SentenceVocabularyType {
    public static final int NotExist = 0;
    // 一词多义
    public static final int MultiMeanings = 1;
    // 标注
    public static final int Marked = 2;
    // 常规
    public static final int Normal = 3;
}
