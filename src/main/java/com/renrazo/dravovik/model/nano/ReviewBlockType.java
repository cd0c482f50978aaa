/*
 * Declares int codes for the blocks of a review session: vocabulary, comprehensive practice and
 * oral review. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ReviewBlockType {
    public static final int UnknownReviewBlock = 0;
    // 词汇辨析
    public static final int VocabularyDistinguish = 1;
    // 综合练习
    public static final int ComprehendPractice = 2;
    // 口语复习
    public static final int OralReview = 3;
}
