/*
 * Plain holder with public fields and no logic for the learning page head; unlike LearningUserInfo
 * it names its fields courseNum and campStatus, and it also carries the user's own rank entry and
 * the ranked list.
 */
package com.renrazo.dravovik.entities.learning_data;

import java.util.List;

/**
 * The head of the learning data page (an older form of LearningUserInfo).
 */
public class UserLearningInfo {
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

    public UserLearningInfo() {
    }
}
