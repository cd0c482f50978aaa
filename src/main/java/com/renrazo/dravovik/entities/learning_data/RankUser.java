package com.renrazo.dravovik.entities.learning_data;

/**
 * A user on the learning rank: place and avatar.
 */
public class RankUser {
    public int rank;
    public String avatarUrl;
    public String nickName;

    public RankUser() {
    }
}
