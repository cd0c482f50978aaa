package com.renrazo.dravovik.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A card of the audio plan list: its type (1: lesson, 2: normal, 3: day review) and status, how
 * many lessons the plan has, whether a day review card is in it and where, and the card itself.
 */
public class AudioPlanItem implements MultiItemEntity {
    public int type;
    public int status;
    public int totalPlan;
    public boolean hasDayReviewCard;
    public int reviewCardIndex;
    public com.renrazo.dravovik.model.nano.AudioPlanLessonCard lessonCard;
    public com.renrazo.dravovik.model.nano.HomeNormalCard normalCard;
    public com.renrazo.dravovik.model.nano.DayReviewCard dayReviewCard;

    public AudioPlanItem() {
    }

    /** The type of the card is the view type of its row. */
    @Override
    public int getItemType() {
        return type;
    }
}
