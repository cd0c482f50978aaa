package com.renrazo.dravovik.entities.learning_data;

import java.util.List;

/**
 * What a user has learned: dialogues, sentences and words in all and this week (-1: unknown), the
 * total study time, a summary text and the daily and weekly study time points.
 */
public class LearnDataDetailEntity {
    public int totalDialogue;
    public int totalSentence;
    public int totalVocab;
    public int weeklyDialogue;
    public int weeklySentence;
    public int weeklyVocab;
    public long totalTime;
    public String content;
    public List<DurationGraphPointEntity> dailyTimeList;
    public List<DurationGraphPointEntity> weeklyTimeList;

    public LearnDataDetailEntity() {
    }
}
