package com.renrazo.dravovik.entities.learning_data;

import java.util.List;

/**
 * The head of the learning data page: the user, the level (1 to 6; 0: not tested) and the next
 * one, the plan state (0: no plan), the course count, the weeks of study in a row, the camp and
 * the progress of the level.
 */
public class LearningUserInfo {
    public String avatarUrl;
    public String nickName;
    public int level;
    public String levelName;
    public String nextLevelName;
    public String levelSchema;
    public String levelTestSchema;
    public int planStatus;
    public String makePlanSchema;
    public int courseCount;
    public String courseSchema;
    public int continueLearningWeeks;
    public int campType;
    public String campDesc;
    public List<Integer> processData;

    public LearningUserInfo() {
    }
}
