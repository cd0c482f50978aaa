/*
 * Declares int codes for the media a player handles, from whole lesson or vocabulary playback down
 * to a single sentence or card. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface MediaType {
    // 未知Media类型
    public static final int MediaTypeUnknown = 0;
    // 课程播放页面
    public static final int MediaTypeLessonCompleteMedia = 1;
    // 词汇播放页面
    public static final int MediaTypeVocabularyCompleteMedia = 2;
    // 整段对话media类型
    public static final int MediaTypeDialogueCompleteMedia = 3;
    // 对话的单句media类型
    public static final int MediaTypeSentenceMedia = 4;
    // 词汇卡片播放
    public static final int MediaTypeVocabularyMedia = 5;
}
