package com.renrazo.dravovik.entities;

/**
 * The cached willpower challenge message (JSON); clock_in_cnt is the clock-in count, null when
 * the message has none.
 */
public class WillpowerChallengeMsgEntity {
    public Integer clock_in_cnt;
    /** The challenge's type (1-3), its share image's title, subtitle and text. */
    public int challenge_type;
    public String title;
    public String sub_title;
    public String share_text;
    /** Total and today's study time, in seconds. */
    public int study_duration;
    public int today_study_duration;

    public WillpowerChallengeMsgEntity() {
    }
}
