package com.renrazo.dravovik.entities;

/**
 * A sentence the user read aloud: the sentence, the recording (vid or URL) and its score.
 */
public class OralSentenceCaseEntity {
    public SentenceEntity sentence;
    public String userAudioVid;
    public String userAudioUrl;
    public int score;

    public OralSentenceCaseEntity() {
    }
}
