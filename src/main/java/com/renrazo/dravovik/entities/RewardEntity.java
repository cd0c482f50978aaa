package com.renrazo.dravovik.entities;

/**
 * A reward shown after a lesson: its type, icon, title and subtitle.
 */
public class RewardEntity {
    public int type;
    public String iconUrl;
    public String title;
    public String subTitle;

    public RewardEntity() {
    }
}
