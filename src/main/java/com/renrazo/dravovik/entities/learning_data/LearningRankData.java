package com.renrazo.dravovik.entities.learning_data;

import java.util.List;

/**
 * The learning rank: the user's own place and the users ranked first.
 */
public class LearningRankData {
    public RankUser selfRank;
    public List<RankUser> rankList;

    public LearningRankData() {
    }
}
