package com.renrazo.dravovik.entities;

/**
 * The dialogue of a lesson as it was loaded.
 */
public class LessonDialogueRecord {
    public com.renrazo.dravovik.model.nano.RespOfLessonDialogue dialogueResp;

    public LessonDialogueRecord() {
    }
}
