package com.renrazo.dravovik.entities;

/**
 * The cached willpower challenge message (JSON); clock_in_cnt is the clock-in count, null when
 * the message has none.
 */
public class WillpowerChallengeMsgEntity {
    public Integer clock_in_cnt;

    public WillpowerChallengeMsgEntity() {
    }
}
