package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A focus point of a video lesson: its clip, the key sentence, example sentences and how the
 * sentence is used.
 */
public class LessonFocusEntity {
    public AudioStructEntity audioStructEntity;
    public SentenceEntity focusSentence;
    public List<SentenceEntity> exampleSentenceList;
    public String sentenceUsage;

    public LessonFocusEntity() {
    }

    public AudioStructEntity getAudioStructEntity() {
        return audioStructEntity;
    }

    public SentenceEntity getFocusSentence() {
        return focusSentence;
    }

    public List<SentenceEntity> getExampleSentenceList() {
        return exampleSentenceList;
    }
}
