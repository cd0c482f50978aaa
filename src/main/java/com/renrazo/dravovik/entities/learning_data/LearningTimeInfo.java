/*
 * Plain holder with public fields and no logic: the head and rank fields of LearningRankInfo plus
 * the total study time and per-day and per-week chart points.
 */
package com.renrazo.dravovik.entities.learning_data;

import java.util.List;

/**
 * The study time with the user's head data (an older form of LearningTimeData).
 */
public class LearningTimeInfo {
    public String avatarUrl;
    public String nickName;
    public int level;
    public String levelName;
    public String nextLevelName;
    public String levelSchema;
    public String levelTestSchema;
    public int planStatus;
    public String makePlanSchema;
    public int courseNum;
    public String courseSchema;
    public int continueLearningWeeks;
    public int campStatus;
    public String campDesc;
    public List<Integer> processData;
    public RankUser myRank;
    public List<RankUser> rankList;
    public long totalTime;
    public List<DurationGraphPointEntity> dailyTimeList;
    /**
     * Null until assigned; each point pairs a week label with that week's study time.
     */
    public List<DurationGraphPointEntity> weeklyTimeList;

    public LearningTimeInfo() {
    }
}
