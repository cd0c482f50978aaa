/*
 * Declares int codes for vocabulary mode: key words only or all words, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface UserModeType {
    // 未知类型
    public static final int UserModeTypeUnknown = 0;
    // 重点词汇类型
    public static final int UserModeTypeLessonRefine = 1;
    // 全部词汇类型
    public static final int UserModeTypeLessonVocabulary = 2;
}
